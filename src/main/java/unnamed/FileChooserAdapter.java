/*
 * Backs a list of FileEntry rows, inflating the given row layout for new views and sending row
 * taps to the chooser's ItemClickListener. The list is both handed to ArrayAdapter and kept as a
 * field, so getEntry, getItem and getView read the same list that the base class counts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;

import java.util.List;

/**
 * A raw ArrayAdapter over FileEntry rows. getItem returns the same entry that the click
 * listener receives.
 */
public class FileChooserAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
	private Context context;
	private int layoutResId;
	private List<FileEntry> entries;
	private FileChooserActivity.ItemClickListener listener;

	public FileChooserAdapter(Context context, int layoutResId, List<FileEntry> entries, FileChooserActivity.ItemClickListener listener) {
		super(context, layoutResId, entries);
		this.context = context;
		this.layoutResId = layoutResId;
		this.entries = entries;
		this.listener = listener;

		// The inflater comes from the context given at construction and is reused for every new
		// row.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public FileEntry getEntry(int position) {
		return entries.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// Rows are recycled. Only a new view is inflated and has its children looked up, and its
		// ViewHolder is stored as the tag so reused views skip findViewById.
		if (convertView == null) {

			convertView = inflater.inflate(layoutResId, null);

			viewHolder = new ViewHolder();
			viewHolder.titleView = convertView.findViewById(com.mibenor.sourcecodeviewer.R.id.filename2);
			viewHolder.subtitleView = convertView.findViewById(com.mibenor.sourcecodeviewer.R.id.file_path2);
			viewHolder.detailView = convertView.findViewById(com.mibenor.sourcecodeviewer.R.id.entry_detail);
			viewHolder.iconView = convertView.findViewById(com.mibenor.sourcecodeviewer.R.id.entry_icon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final FileEntry entry = entries.get(position);

		// A new listener is set on each bind, so a recycled row reports the entry at its current
		// position, not the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onItemClick(entry);
			}
		});

		// A null entry leaves a recycled row's earlier texts and icon in place. The text views are
		// skipped when the layout lacks them.
		if (entry != null) {
			viewHolder.iconView.setImageResource(entry.getIcon());
			if (viewHolder.titleView != null)
				viewHolder.titleView.setText(entry.getName());
			if (viewHolder.subtitleView != null)
				viewHolder.subtitleView.setText(entry.getPath());
			if (viewHolder.detailView != null)
				viewHolder.detailView.setText(entry.getDetails());
		}

		return convertView;
	}

	static class ViewHolder {
		TextView titleView;
		TextView subtitleView;
		TextView detailView;
		ImageView iconView;
	}

}
