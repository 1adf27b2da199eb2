/*
 * Builds and shows a non-cancelable dialog from a PushNotificationData payload, with a title, a
 * description, an optional remote image and two buttons. show fills the inflated layout and picks
 * its texts by the parsed numeric type. It then creates the dialog through the injected
 * DialogHelper and wires the buttons, so the dialog must exist before setupButton runs. A primary
 * click goes through handleButtonClick, which branches on the same type to open a store page or
 * start a purchase, then always dismisses. The secondary button only logs and dismisses.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class CampaignDialog {

    /**
     * Set by each show call that gets non-null data, and read by handleButtonClick for store
     * links; it is null until then.
     */
    BaseActivity activity;
    @Inject
    PlayStoreLauncher playStoreLauncher;
    @Inject
    MediaFileStore mediaFileStore;
    @Inject
    Resources resources;
    @Inject
    DialogHelper dialogBuilder;
    @Inject
    BillingHelper billingHelper;
    String tag = CampaignDialog.class.getSimpleName();

    public CampaignDialog() {
        // The app's injection component fills the @Inject fields, so the helpers are usable only
        // after this constructor returns.
        AppClass.getComponent().inject(this);
    }

    /**
     * Returns -1 for null, empty or non-numeric input, and logs a parse failure instead of
     * throwing it. For example, "3" gives 3 and "abc" gives -1, which matches no case in
     * handleButtonClick.
     */
    private int parseIntOrNegative(String value) {
        int type = -1;
        try {
            if (!TextUtils.isEmpty(value))
                type = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            ExceptionLogger.logException(ex);
        }
        return type;
    }

    private void setTextOrHide(TextView view, String value) {
        if (view == null)
            return;
        if (!TextUtils.isEmpty(value)) {
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        } else view.setVisibility(View.GONE);
    }

    /**
     * The button shows only when the payload has a primary name. show may rewrite that name for
     * type 2 first, which is why this runs after the texts are chosen.
     */
    private void setupButton(final BaseActivity activity, Button button, PushNotificationData data, final AlertDialog dialog) {
        String btnText = data.getPrimaryButtonName();
        if (!TextUtils.isEmpty(btnText)) {
            button.setText(btnText);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(view -> handleButtonClick(data, activity, dialog, view));
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        AnalyticsEvents.logNotificationEvent("CampDialogBtnClickSec");
        dialog.dismiss();
    }

    /**
     * The type is parsed again from the payload rather than passed in. A type with no case, such
     * as the parsers' default "4" or -1 from bad input, opens nothing and only dismisses.
     */
    private void handleButtonClick(PushNotificationData data, BaseActivity activity, AlertDialog dialog, View view) {
        int type = parseIntOrNegative(data.getType());
        AnalyticsEvents.logNotificationEvent("CampDialogBtnClickPrimary");
        switch (type) {
            // open another app's store page
            case 1:
                String storeLink = "http://play.google.com/store/apps/details?id=" + data.getOtherAppPackageName();
                String otherAppName = data.getOtherAppName();
                playStoreLauncher.openStoreLink(this.activity, storeLink, "Notification", otherAppName);
                break;
            // open this app's store page when the feature needs a newer version
            case 2:
                // Type 2 opens the store only when the feature is newer; otherwise the click just
                // dismisses.
                if (isAddedInNewVersion(data)) {
                    storeLink = "http://play.google.com/store/apps/details?id=" + mediaFileStore.getPackageName();
                    playStoreLauncher.openStoreLink(this.activity, storeLink, "Notification", resources.getString(R.string.newer_version));
                }
                break;
            case 3:
                billingHelper.startPurchaseFlow(activity);
                break;
        }
        dialog.dismiss();
    }

    /**
     * True when featureAddedInVer parses above 8. For example, "9" gives true, while the parser
     * default "0", null or unparseable text (-1) give false.
     */
    private boolean isAddedInNewVersion(PushNotificationData data) {
        int addedInVer = parseIntOrNegative(data.getFeatureAddedInVer());
        return addedInVer > 8;
    }

    public void show(BaseActivity activity, PushNotificationData data) {
        // A null payload shows nothing and leaves the stored activity unchanged.
        if (data == null) {
            Logger.log(tag, "return");
            return;
        }
        this.activity = activity;

        AnalyticsEvents.logNotificationEvent("CampDialogShown");

        View view = View.inflate(activity, R.layout.dialog_notification, null);
        TextView title = view.findViewById(R.id.mTitle);
        TextView desc = view.findViewById(R.id.mDesc);
        ImageView image = view.findViewById(R.id.imageView);
        Button btnPrimary = view.findViewById(R.id.button1);
        Button btnSecondary = view.findViewById(R.id.button2);

        String titleText = data.getTitle();
        String descText = data.getContent();
        String imgUrl = data.getImageUrl();
        String secButtonName = data.getSecondaryButtonName();
        int type = parseIntOrNegative(data.getType());
        // For type 2, a newer feature replaces the payload texts with fixed upgrade strings and
        // writes the button label back into data, where setupButton reads it. An older feature
        // with no featureClassName hides the secondary button and forces an OK label.
        if (type == 2) {
            String primaryButtonName;
            if (isAddedInNewVersion(data)) {
                title.setText(R.string.newer_version_title);
                desc.setText(R.string.newer_version_msg);
                primaryButtonName = resources.getString(R.string.upgrade);
                data.setPrimaryButtonName(primaryButtonName);
            } else {
                setTextOrHide(title, titleText);
                setTextOrHide(desc, descText);
                if (TextUtils.isEmpty(data.getFeatureClassName())) {
                    btnSecondary.setVisibility(View.GONE);
                    primaryButtonName = resources.getString(R.string.ok);
                    data.setPrimaryButtonName(primaryButtonName);
                }
            }
        } else {
            setTextOrHide(title, titleText);
            setTextOrHide(desc, descText);
        }
        // With a URL, Glide loads the image through the application context and shows the
        // placeholder until loading ends. Without one, the view keeps its layout visibility and
        // shows the placeholder drawable.
        if (!TextUtils.isEmpty(imgUrl)) {
            image.setVisibility(View.VISIBLE);
            Glide.with(AppClass.getInstance()).load(data.getImageUrl()).placeholder(ContextCompat.getDrawable(activity, R.drawable.placeholder_sample_code)).into(image);
        } else
            image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.placeholder_sample_code));
        AlertDialog dialog = dialogBuilder.showDialog(activity, null, view);
        setupButton(activity, btnPrimary, data, dialog);
        // "ok" and "cancel", in any letter case, map to string resources, and any other text is
        // used as is. An empty name falls back to no_thanks.
        if (!TextUtils.isEmpty(secButtonName)) {
            if (secButtonName.equalsIgnoreCase("ok"))
                btnSecondary.setText(R.string.ok);
            else if (secButtonName.equalsIgnoreCase("cancel"))
                btnSecondary.setText(R.string.no_thanks);
            else btnSecondary.setText(secButtonName);
        } else btnSecondary.setText(R.string.no_thanks);

        // Touching outside the dialog or pressing back does not close it, so the buttons are left
        // as the ways to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        btnSecondary.setOnClickListener(view1 -> dismissDialog(dialog, view1));
    }
}
