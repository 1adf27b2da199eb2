/*
 * Shows a file's name, size, last-modified time and absolute path in an inflated bottom-sheet
 * layout, with buttons to delete or share the file. Each constructor injects dependencies from the
 * application component and inflates the layout. Callers then pass a file to showFileInfo, which
 * logs analytics events, fills the text views and wires the buttons. Delete asks for confirmation
 * through DialogHelper before removing the file, and share hands off to ShareHelper; both report
 * back through the optional sheet callback.
 */
package com.mibenor.sourcecodeviewer.helpers.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppSettings;
import unnamed.BottomSheetViewDialog;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.MessageUtils;
import unnamed.ShareHelper;
import unnamed.TimeStamps;

public class FileInfoView extends FrameLayout {

    @Inject
    public FileUtils formatter;

    @Inject
    public DialogHelper dialogHelper;

    @Inject
    public ShareHelper fileActionHandler;

    @Inject
    public AppSettings appSettings;

    /**
     * Only the boolean constructor can set this to false, so views built from XML always show the
     * details panel.
     */
    boolean showDetails = true;

    public FileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FileInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FileInfoView(Context context, boolean showDetails){
        super(context);
        this.showDetails = showDetails;
        init();
    }

    /**
     * getComponent builds the component lazily, so injection works even if it has not been built
     * yet. The inflated layout is attached directly to this view.
     */
    private void init() {
        AppClass.getComponent().inject(this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.bottom_sheet_info, this, true);
    }

    /**
     * The event name carries the simple class name of the calling activity; a null activity logs
     * nothing.
     */
    private void trackAckClick(Activity activity){
        if (activity != null){
            AnalyticsEvents.logPlainEvent("InfoBtnClickedFromAck" + activity.getClass().getSimpleName());
        }
    }

    private void trackInfoClick(File file){
        if (file != null){
            // Logs one event per file extension plus one overall total, so each click produces two
            // events.
            AnalyticsEvents.logPlainEvent("InfoBtnClickedFor" + formatter.getFileExtension(file));
            AnalyticsEvents.logPlainEvent("InfoBtnClickedTotalCount");
        }
    }

    public void showFileInfo( Activity activity, final File file, boolean showShare, BottomSheetViewDialog.SheetCallback callback) {

        // With no file, the views keep whatever they showed before and no buttons are wired.
        if ( file == null ){
            Logger.log("tag", "return");
            return;
        }

        trackInfoClick(file);
        trackAckClick(activity);

        TextView nameView = findViewById(R.id.info_sheet_name_text);
        TextView sizeView = findViewById(R.id.info_sheet_size_text);
        TextView dateView = findViewById(R.id.info_sheet_date_text);
        TextView pathView = findViewById(R.id.info_sheet_path_text);
        ImageView shareBtn = findViewById(R.id.info_sheet_share_btn);
        ImageView deleteBtn = findViewById(R.id.info_sheet_delete_btn);

        shareBtn.setVisibility(showShare ? VISIBLE : GONE);
        LinearLayout details = findViewById(R.id.info_sheet_details_panel);

        // File metadata is read once here, so the text does not refresh if the file changes while
        // it is shown.
        long lastMod = file.lastModified();

        String fileName = file.getName();
        String fileSize = MessageUtils.formatFileSize(file.length());
        final String filePath = file.getAbsolutePath();

        nameView.setText(fileName);
        sizeView.setText(fileSize);
        dateView.setText(TimeStamps.formatTimestamp("EEE, dd-MM-yyyy HH:mm:ss", lastMod));
        pathView.setText(filePath);

        if (!showDetails){
            details.setVisibility(GONE);
        }

        // The listeners capture this call's file and callback, so a later showFileInfo call
        // replaces them.
        deleteBtn.setOnClickListener(v-> confirmDelete(file, activity, callback, v));
        shareBtn.setOnClickListener( v-> {
            shareFile(fileName, file, filePath, activity, callback, v);
        });
    }

    private void confirmDelete(File file, Activity activity, BottomSheetViewDialog.SheetCallback callback, View v) {
        trackDeleteClick(file);
        dialogHelper.showDialogWithButtons(activity, null, getContext().getString(R.string.confirm_message),
                getContext().getString(R.string.delete), () -> { deleteFile(file, callback); },
                getContext().getString(R.string.cancel), null, null, null);
        // onSheetHidden fires as soon as the dialog is shown, before the user confirms or cancels.
        if(callback != null){
            callback.onSheetHidden();
        }
    }

    private void deleteFile(File file, BottomSheetViewDialog.SheetCallback callback) {
        // If delete returns false, nothing is shown and the callback is not notified. On success,
        // onClick receives the deleted file.
        if (file.delete()) {
            MessageUtils.showToast(getContext(), getContext().getString(R.string.delete_message));
            if (callback != null) {
                callback.onClick(file);
            }
        }
    }

    private void shareFile(String fileName, File file , String filePath, Activity activity, BottomSheetViewDialog.SheetCallback callback, View contentView) {
        fileActionHandler.shareFile(fileName, file, filePath, activity, callback);
    }

    private void trackDeleteClick(File file){
        if (file != null){
            AnalyticsEvents.logPlainEvent("InfoViewDeleteBClickedFor" + formatter.getFileExtension(file));
        }
    }

}
