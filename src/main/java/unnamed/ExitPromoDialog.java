/*
 * Builds two dialogs that promote other apps: an exit dialog showing one app with Exit and Cancel
 * choices, and a menu dialog listing all other apps in a two-column grid. The constructor injects
 * dependencies, then loads the other-apps list and wraps it in a PromoState, so both dialogs share
 * one cached list. The list comes from JSON saved in settings, or from a bundled asset when none
 * is saved. Each exit dialog advances a saved index, so successive exits show the next app in
 * turn, and taps open store links through a FeedbackHelper made on first use.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.util.List;

import javax.inject.Inject;

public class ExitPromoDialog {
    /**
     * Fallback store link, opened from the exit dialog when the promoted app has no link of its
     * own.
     */
    public static final String EPS_STORE_LINK = "http://play.google.com/store/apps/details?id=com.viewer.eps";
    @Inject
    DialogHelper dialogUtils;
    /**
     * The exit dialog last shown, kept so that a new one can dismiss it first.
     */
    private AlertDialog exitDialogWithMoreApps;
    @Inject
    AssetJsonLoader gsonUtil;
    /**
     * Cached other-apps list, filled lazily by getOtherAppsList and reused afterwards.
     */
    private List<AppInfo> listOtherApps;
    private AlertDialog mMoreAppsFromMenu;
    /**
     * Built once from the other-apps list and holds that same list object.
     */
    private PromoState mPromo;
    /**
     * Created on the first dialog request and bound to the activity passed then; later calls reuse
     * it, even for another activity.
     */
    private FeedbackHelper feedbackHelper;
    @Inject
    AppSettings prefs;
    private Resources resources;

    /**
     * One cell of the menu grid, showing an app icon and name that setData fills in.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_app_icon;
        private TextView txt_app_name;

        AppViewHolder(View view) {
            super(view);
            this.img_app_icon = (ImageView) view.findViewById(R.id.img_app_icon);
            this.txt_app_name = (TextView) view.findViewById(R.id.text_what_it_do);
        }

        /**
         * Entries with a null or empty name are logged and leave whatever the cell showed before.
         * The icon loads asynchronously through Glide.
         */
        public void setData(AppInfo mAppInfo) {
            if (mAppInfo == null || TextUtils.isEmpty(mAppInfo.getAppName())) {
                ExceptionLogger.logException(new Exception("Main activity: setData :either data, appname , palystore link is null"));
                return;
            }
            this.txt_app_name.setText(mAppInfo.getAppName());
            Glide.with(AppClass.getInstance()).load(mAppInfo.getIconUrl()).into(this.img_app_icon);
        }
    }

    /**
     * Injection must come first, because getPromoObject loads the list through prefs and gsonUtil,
     * which stay null until injected.
     */
    public ExitPromoDialog() {
        AppClass.getComponent().inject(this);
        this.resources = AppClass.getInstance().getResources();
        getPromoObject();
    }

    // Rotates through the promo apps, remembering the index shown last
    private AppInfo calculatePromoObjectToShow(PromoState promo) {
        // Example: with three apps and a saved index of 2, counter becomes 3, wraps to 0, apps[0]
        // is returned and 0 is saved. A negative saved index also restarts at 0. With an empty
        // list, get(0) throws, and the exception is logged and null returned.
        AppInfo app = null;
        if (promo != null) {
            List<AppInfo> promoApps = promo.getApps();
            if (promoApps != null) {
                int counter;
                int max = promoApps.size();
                try {
                    counter = prefs.getLastPromoAdShownId() + 1;
                    if (counter >= max || counter < 0) {
                        counter = 0;
                    }
                    app = promoApps.get(counter);
                    prefs.setLastPromoAdShownId(counter);
                } catch (Exception e) {
                    ExceptionLogger.logMessage("Exception while getting promo apps from other apps: " + e.getMessage());
                }
            }
        }
        return app;
    }

    /**
     * Loads the app list first if it is not cached yet. The buttons container and the promo text
     * are shown or hidden together, and the text is always set to promo_file_not_found.
     */
    private View exitDialogView(boolean toShowOtherApps, MainActivity activity) {
        if (this.listOtherApps == null) {
            getOtherAppsList();
        }
        View exitPopup = activity.getLayoutInflater().inflate(R.layout.dialog_exit_promo, null);
        LinearLayout container = (LinearLayout) exitPopup.findViewById(R.id.linear_buttons_container);
        TextView txtPromoTxt = (TextView) exitPopup.findViewById(R.id.tv_promo_txt);
        int visibility = toShowOtherApps ? View.VISIBLE : View.GONE;
        container.setVisibility(visibility);
        txtPromoTxt.setVisibility(visibility);
        txtPromoTxt.setText(this.resources.getString(R.string.promo_file_not_found));
        return exitPopup;
    }

    private void initFeedbackHelper(BaseActivity activity) {
        if (this.feedbackHelper == null) {
            this.feedbackHelper = new FeedbackHelper(activity);
        }
    }

    /**
     * Shows the exit dialog over mainActivity; its Exit choice, like a missing promo state or
     * view, ends in performDefaultBack.
     */
    public void beforeExitDialog(final MainActivity mainActivity) {
        initFeedbackHelper(mainActivity);
        // With no promo state, the app goes back at once and no dialog appears.
        if (this.mPromo == null) {
            ExceptionLogger.logMessage("PromoUtils.java : beforeExitDialog(): mPromo is null");
            mainActivity.performDefaultBack();
            return;
        }
        View exitPopup = exitDialogView(true, mainActivity);
        if (exitPopup == null) {
            ExceptionLogger.logMessage("PromoUtils.java : beforeExitDialog(): dialog view is null");
            mainActivity.performDefaultBack();
            return;
        }
        final AppInfo promoApp;
        // These views are looked up inside the container, so the layout must place them under
        // linear_buttons_container.
        LinearLayout container = (LinearLayout) exitPopup.findViewById(R.id.linear_buttons_container);
        TextView what_it_do = (TextView) container.findViewById(R.id.text_what_it_do);
        TextView txt_desc = (TextView) container.findViewById(R.id.text_desc);
        ImageView img_app_icon = (ImageView) container.findViewById(R.id.img_promo_icon);
        Button button = (Button) container.findViewById(R.id.btn_get_now);
        // When rotation yields null, the dialog falls back to PromoState's single promoApp, which
        // may also be null; the views then keep their layout defaults.
        AppInfo nextAppInfo = calculatePromoObjectToShow(this.mPromo);
        if (nextAppInfo == null) {
            nextAppInfo = this.mPromo.getPromoApp();
        }
        if (nextAppInfo != null) {
            what_it_do.setText(nextAppInfo.getAppName());
            if (!TextUtils.isEmpty(nextAppInfo.getIconUrl())) {
                Glide.with(AppClass.getInstance()).load(nextAppInfo.getIconUrl()).into(img_app_icon);
            }
            txt_desc.setText(nextAppInfo.getAppDesc());
        }
        // This final copy lets both click listeners capture it. With no app, an empty one stands in,
        // so a tap opens EPS_STORE_LINK.
        promoApp = nextAppInfo != null ? nextAppInfo : new AppInfo();
        // Container and button share one action: open the app's store link, or EPS_STORE_LINK when
        // that link is empty, passing a fixed source label and the app name to openStoreLink.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitPromoDialog.this.feedbackHelper.openStoreLink(!TextUtils.isEmpty(promoApp.getPlayStoreLink()) ? promoApp.getPlayStoreLink() : ExitPromoDialog.EPS_STORE_LINK, "OtherAppClickedFromExitDialog", promoApp.getAppName());
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitPromoDialog.this.feedbackHelper.openStoreLink(!TextUtils.isEmpty(promoApp.getPlayStoreLink()) ? promoApp.getPlayStoreLink() : ExitPromoDialog.EPS_STORE_LINK, "OtherAppClickedFromExitDialog", promoApp.getAppName());
            }
        });
        // The condition reduces to this: a previous exit dialog exists and is still showing, and
        // only then is it dismissed.
        if (!(this.exitDialogWithMoreApps == null || !this.exitDialogWithMoreApps.isShowing() || this.exitDialogWithMoreApps == null)) {
            this.exitDialogWithMoreApps.dismiss();
        }
        // Exit goes back as usual. Cancel runs an empty action.
        this.exitDialogWithMoreApps = this.dialogUtils.showDialog(mainActivity, null, 0, exitPopup, this.resources.getString(R.string.exit), new Runnable() {
            @Override
            public void run() {
                mainActivity.performDefaultBack();
            }
        }, this.resources.getString(R.string.cancel), new Runnable() {
            @Override
            public void run() {
            }
        }, null, null);
    }

    /**
     * The "otherApps" JSON saved in settings is used when it is non-empty; otherwise the bundled
     * otherApps.json asset is read. Parsing goes through OtherAppsResponse, whose getter also
     * drops this app's own entry. A null result is not cached, so the next call loads again.
     */
    public List<AppInfo> getOtherAppsList() {
        if (this.listOtherApps != null) {
            return this.listOtherApps;
        }
        String jsonData = this.prefs.getFileJsonFromServer("otherApps");
        if (TextUtils.isEmpty(jsonData)) {
            jsonData = this.gsonUtil.readAssetJson("otherApps.json");
        }
        this.listOtherApps = this.gsonUtil.parseJson(jsonData, OtherAppsResponse.class).getListOtherApp();
        return this.listOtherApps;
    }

    /**
     * Builds the PromoState once; it shares the list object with listOtherApps rather than copying
     * it.
     */
    public PromoState getPromoObject() {
        if (this.mPromo == null) {
            this.mPromo = new PromoState(getOtherAppsList());
        }
        return this.mPromo;
    }

    public void loadAppIcons() {
    }

    /**
     * Closes any menu dialog still showing, then shows every cached app in a grid inside a dialog
     * titled promo_4px_title. It reuses the dialog_dynamic_edittext layout and hides its no-data
     * view.
     */
    public void showMoreAppsDialogFromMenu(final BaseActivity activity) {
        initFeedbackHelper(activity);
        if (this.listOtherApps == null) {
            getOtherAppsList();
        }
        if (!(this.mMoreAppsFromMenu == null || !this.mMoreAppsFromMenu.isShowing() || this.mMoreAppsFromMenu == null)) {
            this.mMoreAppsFromMenu.dismiss();
        }
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_dynamic_edittext, null);
        GridRecyclerWrapper<AppInfo> gridView = new GridRecyclerWrapper<AppInfo>(activity) {
            @Override
            public int gridColumns() {
                return 2;
            }

            @Override
            protected void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, AppInfo item) {
                if (holder instanceof AppViewHolder) {
                    ((AppViewHolder) holder).setData(item);
                }
            }

            @Override
            public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
                // Each cell inflates its own row with full-width, wrap-content params so that it
                // spans its grid column.
                View view = activity.getLayoutInflater().inflate(R.layout.item_more_app_horizontal_view, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new AppViewHolder(view);
            }
        };
        gridView.setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked<AppInfo>() {
            @Override
            public void onRecyclerItemClick(int pos, AppInfo item, View view) {
                // Items without a store link do nothing on tap, unlike the exit dialog, which
                // falls back to EPS_STORE_LINK.
                if (item != null) {
                    if (item.getPlayStoreLink() != null && item.getPlayStoreLink().length() != 0) {
                        ExitPromoDialog.this.feedbackHelper.openStoreLink(item.getPlayStoreLink(), "OtherAppClickedFromMoreAppsDialog", item.getAppName());
                    }
                }
            }
        });
        gridView.setItems(this.listOtherApps);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.linear_container);
        LinearLayout noDataLayout = (LinearLayout) view.findViewById(R.id.layout_no_data);
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        int app_padding_default = activity.getResources().getDimensionPixelOffset(R.dimen.app_padding_default);
        gridView.setPadding(app_padding_default, app_padding_default, app_padding_default, app_padding_default);
        container.addView(gridView);
        gridView.refreshView();
        this.mMoreAppsFromMenu = this.dialogUtils.showDialog(activity, activity.getString(R.string.promo_4px_title), view);
    }
}
