/*
 * Shows files and folders that match one supported file type in a two-column grid built on
 * GridRecyclerWrapper, which hands each item to bindGridViewHolder as an Object that is cast to
 * File. Each cell shows a folder or file icon and the name, plus the parent folder's name when
 * showFilesOnly is set. Tapping a folder replaces the screen with a nested MatchingFilesFragment
 * for the same type model, and tapping a file opens it through fileOpener. The info button opens a
 * bottom sheet, and a file the sheet reports is removed from the grid and from allFiles.
 */
package com.mibenor.sourcecodeviewer.recycleviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppSettings;
import unnamed.BottomSheetViewDialog;
import unnamed.FileNavigator;
import unnamed.FragmentHelper;
import unnamed.Logger;
import unnamed.MatchingFilesFragment;
import unnamed.MediaFileStore;
import unnamed.RecentFilesManager;
import unnamed.SupportedFileType;

public class MatchingFilesGridRecycler extends GridRecyclerWrapper {
    public static final String TAG = MatchingFilesGridRecycler.class.getName();
    @Inject
    public MediaFileStore mediaFileStore;
    @Inject
    public AppSettings preferences;
    @Inject
    public RecentFilesManager recentFilesManager;
    @Inject
    public FileNavigator fileOpener;
    /**
     * Read by each holder in setData, so a change only affects cells bound after it.
     */
    boolean showFilesOnly = false;
    FragmentHelper fragmentNavigator;
    SupportedFileType supportedFileModel;
    String title;
    /**
     * Every nested folder fragment is added under this back-stack name.
     */
    String backStackName = "backStack";
    private BaseActivity activity;
    /**
     * The most recently opened info sheet; it is dismissed when its sheet reports that it has been
     * hidden.
     */
    private BottomSheetViewDialog fileInfoDialog;
    /**
     * The caller's list object, kept by reference; deletions made through the info sheet change it
     * in place.
     */
    private List<File> allFiles;

    /**
     * The wrapper is built with the application instance, while the activity is kept for dialogs,
     * fragment navigation and opening files. Injection runs before any field is used.
     */
    public MatchingFilesGridRecycler(BaseActivity activity, String title, SupportedFileType model, List<File> allFiles) {
        super(AppClass.getInstance());
        AppClass.getComponent().inject(this);
        this.title = title;
        this.supportedFileModel = model;
        this.activity = activity;
        this.allFiles = allFiles;
        this.fragmentNavigator = new FragmentHelper(this.activity);
    }

    /**
     * The cast holds because getGridItemViewHolder is the only place these holders are created.
     */
    protected void bindFileHolder(RecyclerView.ViewHolder holder, int position, File file) {

        Logger.trace(TAG, "bindGridViewHolder() start ");
        MatchingFilesGridRecycler.FileViewHolder viewHolder = (MatchingFilesGridRecycler.FileViewHolder) holder;
        viewHolder.setData(file);
        Logger.trace(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, Object file) {
        bindFileHolder(holder, position, (File) file);
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int type) {
        // Inflated without a parent, so layout params are set explicitly; MATCH_PARENT makes the
        // cell fill its grid column.
        View itemView = LayoutInflater.from(AppClass.getInstance()).inflate(R.layout.item_matching_file, null, false);
        itemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MatchingFilesGridRecycler.FileViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.trace(TAG, "count: " + count);
        return count;
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    public void setIsShowFilesOnly(boolean isShowFilesOnly) {
        showFilesOnly = isShowFilesOnly;
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private ImageView infoButton;

        public FileViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.name);
            iconView = v.findViewById(R.id.icon);
            infoButton = v.findViewById(R.id.info);
        }

        private void showFileInfo(File file, View view) {

            // The callback is registered on the sheet content before the dialog wraps it, so hide
            // and delete events reach this adapter.
            FileInfoView fileInfoView = new FileInfoView(activity, true);
            fileInfoView.showFileInfo(activity, file, false, new BottomSheetViewDialog.SheetCallback<File>() {
                @Override
                public void onSheetHidden() {
                    if (fileInfoDialog != null)
                        fileInfoDialog.dismiss();
                }

                @Override
                public void onClick(File deletedFile) {
                    // When the sheet reports a file, it is removed from the list shown, from the
                    // full list that a cleared search shows again, and the grid is redrawn.
                    removeItem(deletedFile);
                    allFiles.remove(deletedFile);
                    refreshView();
                }
            });
            // Each tap creates a new dialog, and the field then points at the newest one.
            fileInfoDialog = BottomSheetViewDialog.newInstance(fileInfoView);
            fileInfoDialog.show(activity.getSupportFragmentManager(), "FileInfo");
        }

        private void openFileOrFolder(boolean isDirectory, File file, View view) {
            if (isDirectory) {
                MatchingFilesFragment matchingFilesFragment = new MatchingFilesFragment();
                Bundle bundle = new Bundle();
                // The nested fragment gets the same type model and the tapped folder as its root,
                // and a flag that marks it as opened from this grid.
                bundle.putSerializable("extraSupFilesModel", supportedFileModel);
                bundle.putSerializable("file", file);
                bundle.putBoolean("intentFromMatchRecycler", true);
                matchingFilesFragment.setArguments(bundle);
                // Because the replacement is added to the back stack, back returns to the previous
                // listing.
                fragmentNavigator.replaceFragment(R.id.main_container_layout, matchingFilesFragment, MatchingFilesFragment.TAG, backStackName);
            } else {
                fileOpener.openSourceCode(activity, file, false);
            }
        }

        public void setData(File entry) {

            Logger.trace(TAG, "setData() start ");
            // Evaluated once at bind time and captured by the click lambda below.
            boolean isFolder = entry.isDirectory();
            if (isFolder) {
                iconView.setImageResource(R.drawable.ic_folderr);
            } else {
                iconView.setImageResource(R.drawable.spotify_circle_pause);
            }
            String value = entry.getName();
            // For /sdcard/src/Main.java the label is "Main.java(src)", with no space before the
            // parenthesis.
            if (showFilesOnly) {

                File parentFile = entry.getParentFile();
                // A file at the filesystem root has no parent, so only its name is shown.
                if (parentFile != null) {
                    value = value + "(" + parentFile.getName() + ")";
                }

            }
            nameView.setText(value);
            // Listeners are set on every bind, so a recycled holder acts on its current entry
            // rather than a previous one.
            itemView.setOnClickListener(v -> openFileOrFolder(isFolder, entry, v));
            infoButton.setOnClickListener(v -> showFileInfo(entry, v));
            Logger.trace(TAG, "setData() end ");
        }
    }
}
