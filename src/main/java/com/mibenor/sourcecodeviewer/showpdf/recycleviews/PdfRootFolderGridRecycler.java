/*
 * Lists PDF folders in a two-column grid, one cell per folder showing its name. Tapping a cell
 * starts ConvertedPdfWithinFolderActivity with the folder under "file", the key that activity
 * reads back. Items come from the wrapper as Object and are cast to File before binding.
 */
package com.mibenor.sourcecodeviewer.showpdf.recycleviews;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.showpdf.activities.ConvertedPdfWithinFolderActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;

import unnamed.FragmentHelper;
import unnamed.Logger;

public class PdfRootFolderGridRecycler extends GridRecyclerWrapper {
    public static final String TAG = PdfRootFolderGridRecycler.class.getCanonicalName();
    AppCompatActivity activity;
    FragmentHelper navigator;

    /**
     * The wrapper receives the application context, while the activity is kept for starting the
     * folder screen.
     */
    public PdfRootFolderGridRecycler(AppCompatActivity activity) {
        super(AppClass.getInstance());
        AppClass.getComponent().inject(this);
        this.activity = activity;
        navigator = new FragmentHelper(activity);
    }

    class PdfRootFolderViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public PdfRootFolderViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.text);
        }

        /**
         * The click listener is replaced on each bind, so a recycled cell opens the folder it now
         * shows.
         */
        public void bind(final File folder) {
            Logger.info(TAG, "setData() start ");
            Logger.info(TAG, "Folder name:" + folder.getName());
            nameText.setText(folder.getName());
            itemView.setOnClickListener(v -> openConvertedFolder(folder, v));
            Logger.info(TAG, "setData() end ");
        }


        /**
         * Only the folder is passed; the opened screen shows it through MyPdfFilesFragment and
         * logs an error if the extra is not a File.
         */
        private void openConvertedFolder(File folder, View view) {
            Intent intent = new Intent(activity, ConvertedPdfWithinFolderActivity.class);
            intent.putExtra("file", folder);
            activity.startActivity(intent);
        }
    }

    /**
     * The cast relies on getGridItemViewHolder, which returns only PdfRootFolderViewHolder.
     */
    protected void bindFolderViewHolder(final RecyclerView.ViewHolder holder, final int position, File folder) {
        Logger.info(TAG, "bindGridViewHolder() start ");
        ((PdfRootFolderViewHolder) holder).bind(folder);
        Logger.info(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public void bindGridViewHolder(final RecyclerView.ViewHolder holder, final int position, Object folder) {
        bindFolderViewHolder(holder, position, (File) folder);
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // The row is inflated without a parent, so it gets full width and content height through
        // explicit layout params.
        View v = LayoutInflater.from(AppClass.getInstance()).inflate(R.layout.row_my_pdf_folder_content, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new PdfRootFolderViewHolder(v);
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    @Override
    public int getItemCount() {
        // Logs the wrapper's count and returns it unchanged.
        int count = super.getItemCount();
        Logger.info(TAG, "count: " + count);
        return count;
    }

}
