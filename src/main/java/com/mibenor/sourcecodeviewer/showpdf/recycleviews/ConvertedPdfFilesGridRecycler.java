/*
 * Shows converted PDF files in a two-column grid. Each cell shows the file name and a cached
 * thumbnail from MediaFileStore. Tapping a cell opens PdfContentViewActivity with the file, and
 * the menu button opens a bottom-sheet file-info view. When the sheet reports a file, that file is
 * dropped from both the shown items and allFiles, and an event is posted once allFiles is empty.
 * Items reach the holders through bindGridViewHolder, which casts each one to File.
 */
package com.mibenor.sourcecodeviewer.showpdf.recycleviews;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import unnamed.BottomSheetViewDialog;
import unnamed.EventMessage;
import unnamed.FragmentHelper;
import unnamed.Logger;
import unnamed.MediaFileStore;

public class ConvertedPdfFilesGridRecycler extends GridRecyclerWrapper {
    public static final String TAG = ConvertedPdfFilesGridRecycler.class.getCanonicalName();
    /**
     * Filled by the component injection in the constructor, so it is set before any cell binds.
     */
    @Inject
    public MediaFileStore cacheManager;
    AppCompatActivity activity;
    FragmentHelper navigator;
    /**
     * Holds the most recently shown info sheet, so the sheet's hide callback dismisses that one.
     */
    private BottomSheetViewDialog infoDialog;
    /**
     * The same list object the caller passed in is kept, so removals made here also change the
     * caller's list.
     */
    private List<File> allFiles;

    public ConvertedPdfFilesGridRecycler(AppCompatActivity activity, List<File> allFiles) {
        // The wrapper gets the application context, while Glide, the dialogs and startActivity use
        // the stored activity.
        super(AppClass.getInstance());
        AppClass.getComponent().inject(this);
        this.activity = activity;
        this.allFiles = allFiles;
        navigator = new FragmentHelper(activity);
    }

    class ConvertedPdfFileViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView thumbnail;
        private ImageView menuButton;

        public ConvertedPdfFileViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.text);
            thumbnail = v.findViewById(R.id.thumbnail);
            menuButton = v.findViewById(R.id.menuvisible);
        }

        /**
         * Listeners are set again on each bind, so a recycled holder always acts on the file it
         * currently shows.
         */
        public void bind(final File file) {
            Logger.info(TAG, "setData() start ");
            Logger.info(TAG, "Folder name:" + file.getName());
            nameText.setText(file.getName());
            // Asks the cache for index 0 of this file. When it returns null, the previous file's
            // load is cleared and the thumbnail shows the PDF icon again.
            File cachedFile = cacheManager.getSavedFile(file, 0);
            if (cachedFile != null) {
                Glide.with(activity)
                        .load(cachedFile)
                        .into(thumbnail);
            } else {
                Glide.with(activity).clear(thumbnail);
                thumbnail.setImageResource(R.drawable.ic_pdf);
                Logger.info(TAG, "cache file is null");
            }
            itemView.setOnClickListener(v -> {
                openPdfContent(file, v);
            });
            menuButton.setOnClickListener(v -> {
                showFileInfo(file, v);
            });
            Logger.info(TAG, "setData() end ");
        }


        /**
         * Builds a FileInfoView for the file and shows it in a BottomSheetViewDialog tagged
         * "FileInfo". The callback reads infoDialog when the sheet hides, so it dismisses the
         * sheet stored below.
         */
        private void showFileInfo(File file, View view) {
            FileInfoView infoView = new FileInfoView(activity,false);
            infoView.showFileInfo(activity, file, false, new BottomSheetViewDialog.SheetCallback<File>() {
                @Override
                public void onSheetHidden() {
                    if (infoDialog != null) {
                        infoDialog.dismiss();
                    }
                }

                @Override
                public void onClick(File newFile) {
                    // The file from the sheet is removed from the list shown and from the full
                    // list that a cleared search shows again, and the grid refreshed. When the
                    // folder has no PDFs left, "MyPdfCountZeroAfterDel" is posted so subscribers
                    // can react to the empty list.
                    removeItem(newFile);
                    allFiles.remove(newFile);
                    refreshView();
                    int count = allFiles.size();
                    Logger.info(TAG, "count : " + count);
                    if (count == 0) {
                        EventBus.getDefault().post(new EventMessage(EventMessage.MY_PDF_COUNT_ZERO_AFTER_DEL));
                    }
                }
            });

            // Replaces any earlier sheet reference; because the hide callback reads the field when
            // it runs, it dismisses this newest sheet.
            infoDialog = BottomSheetViewDialog.newInstance(infoView);
            infoDialog.show(activity.getSupportFragmentManager(), "FileInfo");

        }

        /**
         * Opens the viewer with isComingFromFileConvertFrag false, so PdfContentViewActivity does
         * not set firstLaunch for this launch.
         */
        private void openPdfContent(File file, View view) {
            Intent intent = new Intent(activity, PdfContentViewActivity.class);
            intent.putExtra("file", file);
            intent.putExtra("isComingFromFileConvertFrag", false);
            activity.startActivity(intent);
        }
    }

    /**
     * The cast relies on getGridItemViewHolder, which returns only ConvertedPdfFileViewHolder.
     */
    protected void bindFileViewHolder(final RecyclerView.ViewHolder holder, final int position, final File file) {
        Logger.info(TAG, "bindGridViewHolder() start ");
        ((ConvertedPdfFileViewHolder) holder).bind(file);
        Logger.info(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public void bindGridViewHolder(final RecyclerView.ViewHolder holder, final int position, Object file) {
        // Items arrive from the wrapper as Object; a non-File item would throw ClassCastException
        // here.
        bindFileViewHolder(holder, position, (File) file);
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // The row is inflated without a parent, so its layout params are set by hand: full width,
        // with height from its content.
        View v = LayoutInflater.from(AppClass.getInstance()).inflate(R.layout.row_my_converted_pdf_files_folder_content, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ConvertedPdfFileViewHolder(v);
    }

    @Override
    public int gridColumns() {
        // Number of columns the wrapper lays out, giving two cells per row.
        return 2;
    }

    @Override
    public int getItemCount() {
        // Only logs the wrapper's count; the value is returned unchanged.
        int count = super.getItemCount();
        Logger.info(TAG, "count: " + count);
        return count;
    }

}
