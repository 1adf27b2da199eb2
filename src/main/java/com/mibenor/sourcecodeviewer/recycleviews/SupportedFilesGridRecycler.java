/*
 * Shows each supported file type as a grid cell with an icon resolved by image name and a type
 * label; the column count comes from a resource. GridRecyclerWrapper supplies the items and calls
 * bindGridViewHolder, which casts each item to SupportedFileType for the holder. Tapping a cell
 * logs the extension. A type added in app version 8 or earlier opens the matching-files screen
 * rooted at external storage, and a later type shows an update prompt.
 */
package com.mibenor.sourcecodeviewer.recycleviews;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.DialogHelper;
import unnamed.FileNavigator;
import unnamed.SupportedFilesScanner;
import unnamed.Logger;
import unnamed.MediaFileStore;
import unnamed.PlayStoreLauncher;
import unnamed.SupportedFileType;

public class SupportedFilesGridRecycler extends GridRecyclerWrapper {
    public static final String TAG = SupportedFilesGridRecycler.class.getName();
    @Inject
    public FileNavigator fileNavigator;
    @Inject
    public SupportedFilesScanner supportedFilesScanner;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public PlayStoreLauncher playStoreLauncher;
    @Inject
    public MediaFileStore drawableResolver;
    private BaseActivity activity;

    /**
     * The activity is kept for inflating cells, showing dialogs and navigation, and injection
     * fills the fields before any binding happens.
     */
    public SupportedFilesGridRecycler(BaseActivity context) {
        super(context);
        AppClass.getComponent().inject(this);
        activity=context;
    }

    protected void bindSupportedHolder(RecyclerView.ViewHolder holder, int position, SupportedFileType model) {


        Logger.trace(TAG, "bindGridViewHolder() start ");
        // The cast holds because getGridItemViewHolder is the only place these holders are
        // created.
        SupportedFilesGridRecycler.SupportedFileViewHolder viewHolder = (SupportedFilesGridRecycler.SupportedFileViewHolder) holder;
        viewHolder.setData(model);
        Logger.trace(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, Object model) {


        bindSupportedHolder(holder, position, (SupportedFileType) model);

    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int type) {
        // Inflated without a parent, so explicit layout params are needed for the cell to span its
        // column.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_supported_file, null, false);
        itemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        return new SupportedFilesGridRecycler.SupportedFileViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.trace(TAG, "count: " + count);
        return count;
    }

    @Override
    public int gridColumns() {
        // Read from resources on each call, so the value can differ by device configuration.
        return getContext().getResources().getInteger(R.integer.grid_columns);
    }


    class SupportedFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView typeView;
        private TextView extensionView;
        private LinearLayout rootLayout;

        public SupportedFileViewHolder(View v) {
            super(v);
            Logger.trace(TAG, "SupportedFilesHolder() start ");
            rootLayout = v.findViewById(R.id.rootView);
            extensionView = v.findViewById(R.id.extensionName);
            typeView = v.findViewById(R.id.fileType);
            iconView = v.findViewById(R.id.image);
            Logger.trace(TAG, "SupportedFilesHolder() end");
        }

        private void openPlayStore() {
            playStoreLauncher.openPlayStore(activity);
        }

        /**
         * The type's added-in version is captured at bind time together with the model.
         */
        private void setRootClickListener(LinearLayout rootView, SupportedFileType model, int addedVersion) {
            rootView.setOnClickListener(v -> onRootClick(model, addedVersion, v));
        }

        /**
         * The extension is logged for every tap, including taps on types that only get the update
         * prompt.
         */
        private void onRootClick(SupportedFileType model, int addedVersion, View v) {
            Logger.trace(TAG, "setClickListenerOnRootView() start ");
            AnalyticsEvents.logSupportedFileExt(model.getExtensionName());
            if (isSupportedVersion(addedVersion)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraSupFilesModel", model);
                // The search for matching files always starts at the external storage root.
                bundle.putSerializable("file", Environment.getExternalStorageDirectory());
                fileNavigator.openMatchingFiles(activity, bundle);
            } else {
                // For types newer than this build, the prompt's OK calls
                // playStoreLauncher.openPlayStore; Cancel only closes it.
                dialogHelper.showConfirmDialog(activity,
                        activity.getString(R.string.update_dialog_title),
                        activity.getString(R.string.extension_msg),
                        activity.getString(R.string.ok), this::openPlayStore,
                        activity.getString(R.string.cancel), null);
            }
            Logger.trace(TAG, "setClickListenerOnRootView() end ");
        }


        // file types added after app version 8 need an app update
        private boolean isSupportedVersion(int addedVersion) {
            // With appVersion 8, an addedVersion of 8 gives true and an addedVersion of 9 gives
            // false; any value of 8 or less, including 0, counts as supported.
            int appVersion = 8;

            boolean value = appVersion < addedVersion ? false : true;
            Logger.trace(TAG, "value:" + value);
            return value;
        }

        public void setData(SupportedFileType model) {
            Logger.trace(TAG, "setData() start ");
            Logger.trace(TAG, "object details:" + model.toString());

            // The icon is looked up by the model's image name, not by its extension.
            int resourceImageId = drawableResolver.getDrawableResourceId(model.getImageName());
            Logger.log("drawableResourceName", "SupFilesGridRecycler :  resourceImageId :" + resourceImageId, false);
            // 0 means no drawable was found, and the image view then shows no icon.
            if (resourceImageId != 0)
                iconView.setImageResource(resourceImageId);
            else {
                // Clearing the image stops a recycled holder from keeping the icon of the type it
                // showed before.
                iconView.setImageDrawable(null);
                Logger.log("drawableResourceName", "SupFilesGridRecycler : ", false);
            }

            typeView.setText(model.getFileType());
            // Rebinding replaces the click listener, so a tap always acts on the model currently
            // shown.
            setRootClickListener(rootLayout, model, model.getAddedInAppVersion());

            Logger.trace(TAG, "setData() end ");
        }
    }
}
