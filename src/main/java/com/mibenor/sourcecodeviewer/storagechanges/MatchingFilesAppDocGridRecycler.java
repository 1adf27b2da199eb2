/*
 * Two-column grid of matching documents, where each cell shows the name, a default icon and a
 * delete button. Tapping a cell shows a progress dialog, asks matchFileProvider for the item's
 * File, saves the item's uri in preferences and opens the file. If that fails, it offers to delete
 * the entry. Deletion from either path goes through deleteFile: fileDeleter removes the file, then
 * the document row is deleted from the DAO and a "reloadGridFiles" event is posted so that
 * listeners reload the grid. The injected fields are filled in the constructor before any tap can
 * use them.
 */
package com.mibenor.sourcecodeviewer.storagechanges;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityHelper;
import unnamed.AnalyticsLogger;
import unnamed.AppLog;
import unnamed.AppPreferences;
import unnamed.CrashReporter;
import unnamed.DatabaseProvider;
import unnamed.DialogHelper;
import unnamed.FileDeleteListener;
import unnamed.FileDeleter;
import unnamed.FileException;
import unnamed.FileListType;
import unnamed.FileOpener;
import unnamed.MatchFileProvider;
import unnamed.MatchingFileItem;
import unnamed.MessageEvent;
import unnamed.ed8;
import unnamed.ng8;

public class MatchingFilesAppDocGridRecycler extends GridRecyclerWrapper<MatchingFileItem> {

    @Inject
    public AppPreferences preferences;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public AppClass appClass;
    @Inject
    public FileOpener fileSaver;
    @Inject
    public FileDeleter fileDeleter;
    @Inject
    public MatchFileProvider matchFileProvider;
    /**
     * Set by each tap and dismissed by that tap's success or error handler.
     */
    public ProgressDialog progressDialog;
    public BaseActivity activity;
    public static final String TAG = MatchingFilesAppDocGridRecycler.class.getName();

    public MatchingFilesAppDocGridRecycler(BaseActivity activity, String conversionName, FileListType type) {
        super(AppClass.getInstance());
        // Injection runs right after super, before the click listener below can touch preferences,
        // dialogHelper or matchFileProvider.
        AppClass.getAppComponent().inject(this);
        this.activity = activity;
        new ActivityHelper(activity);
        setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked<MatchingFileItem>() {
            @Override
            @SuppressLint("CheckResult")
             public void onItemClicked(final int adapter_posi, final MatchingFileItem object, View v) {
                try {
                    // The progress dialog cannot be cancelled (false), so it stays until one of
                    // the two handlers below dismisses it.
                    progressDialog = dialogHelper.showProgressDialog(activity, activity.getString(R.string.plsWait), false);
                    String fileUri = object.getUri();
                    // The chain ends with i, which takes a success consumer that receives the
                    // resolved File and an error consumer that receives the throwable.
                    matchFileProvider.getFile(object).h(ed8.a()).k(ng8.a()).i(file -> {
                        // The uri is saved under "currentSelectedFileUri" before the file is
                        // opened, so it is already stored when openFile runs.
                        preferences.putString("currentSelectedFileUri", fileUri);
                        dialogHelper.dismissProgressDialog(progressDialog);
                        openFile(file);
                    }, throwable -> {
                        dialogHelper.dismissProgressDialog(progressDialog);
                        CrashReporter.logException(throwable);
                        AnalyticsLogger.logEvent("ExtFileSavedIntMemFail");
                        AppLog.error(TAG, "onError", throwable);
                        // Errors show unableToProcessFile by default, and only a FileException
                        // switches the message to fileNoLongerExist.
                        int message = R.string.unableToProcessFile;
                        if (throwable instanceof FileException) {
                            Log.i("FileException", "FileException : throwable :setIRecyclerItemClicked");
                            AnalyticsLogger.logEvent("FileNoLongerExist");
                            AppLog.warn("AllDocsFragment", "Couldn't get path of intent file");
                            message = R.string.fileNoLongerExist;
                        }
                        // Offer to remove the entry when the file can't be opened
                        dialogHelper.showTwoButtonDialog(new WeakReference<>(activity), R.string.error, message, R.string.no, () -> {
                            AnalyticsLogger.logEvent("dialogDelMatchFileNoPress");
                        }, R.string.yes, () -> {
                           AnalyticsLogger.logEvent("dialogDelMatchFileYesPress");
                           deleteFile(object);
                        });
                        throwable.printStackTrace();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder conversionViewHolder, int i, MatchingFileItem object) {
        AppLog.debug(TAG, "bindGridViewHolder() start ");
        FileViewHolder holder = (FileViewHolder) conversionViewHolder;
        holder.bind(object);
        AppLog.debug(TAG, "bindGridViewHolder() end ");
    }


    /**
     * On success, onDeleted shows a toast, deletes the item's document row from the DAO and then
     * posts the reload event, so listeners reload after the row is gone. The list passed to
     * onDeleted is not read.
     */
    public final void deleteFile(MatchingFileItem fileDetail) {
        fileDeleter.delete(fileDetail, new FileDeleteListener() {
            @Override
            public void onDeleted(List<MatchingFileItem> errors) {
                AnalyticsLogger.logEvent("matchFileDeleted");
                Toast.makeText(AppClass.getInstance(), R.string.file_delete_successfully, Toast.LENGTH_LONG).show();
                DatabaseProvider.getInstance().getDocumentDao().delete(fileDetail.getDocument());
                EventBus.getDefault().post(new MessageEvent("reloadGridFiles"));
            }
        });
    }

    public final void openFile(File outputFile) {
        fileSaver.open(activity, outputFile, false);
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int i) {
        // Because the view is inflated with no parent, it gets explicit layout params: -1 is
        // MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View view = LayoutInflater.from(appClass).inflate(R.layout.adapter_matching_files1, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new FileViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int gridColumns() {
        // Always two columns, whatever the screen size.
        return 2;
    }



    /**
     * Holds the name text, the file icon and the image that works as the delete button for one
     * grid cell.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileName;
        public ImageView docIcon, fileDetail;

        public FileViewHolder(View view) {
            super(view);
            this.fileName = (TextView) view.findViewById(R.id.txtFileName);
            this.docIcon = (ImageView) view.findViewById(R.id.imgDoc);
            this.fileDetail = (ImageView) view.findViewById(R.id.img_info);
        }

        /**
         * Unlike the error dialog, this confirmation puts yes first. Yes deletes the item, and no
         * only logs the press.
         */
        private void showDeleteDialog(MatchingFileItem fileDetail, View view) {
            AnalyticsLogger.logEvent("MatchFileDelBtnPress");
            dialogHelper.showTwoButtonDialog(new WeakReference<>(activity), R.string.confirmation, R.string.fileDelConAnd10Above, R.string.yes, () -> {
                AnalyticsLogger.logEvent("dialogDelMatchFileYesPress");
                deleteFile(fileDetail);
            }, R.string.no, () -> {AnalyticsLogger.logEvent("dialogDelMatchFileNoPress");});
        }


        /**
         * The click listener is replaced on every bind, so a recycled cell's delete button always
         * points at the item it currently shows. The icon is always the default file image.
         */
        public void bind(MatchingFileItem object) {
            AppLog.debug(TAG, "setData1() start ");
            String fileDetails = object.getName();
            object.getUri();
            fileName.setText(fileDetails);
            this.fileDetail.setImageResource(R.drawable.ic_delete_red_24dp);
            this.fileDetail.setOnClickListener(view -> {
                showDeleteDialog(object,view);
            });
            this.docIcon.setImageResource(R.drawable.ic_default_file);
            AppLog.debug(TAG, "setData() end ");
        }
    }

}
