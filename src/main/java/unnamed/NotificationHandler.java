/*
 * Turns push payloads into PushNotificationData and shows them as a campaign dialog. parseBundle
 * and parseMap fill the same fields, with defaults for missing keys, from intent extras and from a
 * message data map. createContentIntent packs a parsed object into a tap intent for MainActivity,
 * and getOrCreateChannel prepares the channel to post on. handleIntent tries the raw extras first,
 * then the serialized object, and shows the dialog only when a title is present. subscribeToTopic
 * registers for a Firebase Cloud Messaging topic.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Map;

import javax.inject.Inject;

public class NotificationHandler {
    static String TAG = "NotificationHandler";
    @Inject
    CampaignDialog campaignDialog;
    @Inject
    AppSettings appSettings;
    @Inject
    Resources resources;

    public NotificationHandler() {
        AppClass.getComponent().inject(this);
    }

    public static PendingIntent createContentIntent(Context context, PushNotificationData data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The payload travels as a Serializable extra under "notification", the key handleIntent
        // reads back.
        intent.putExtra("notification", data);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call target the same PendingIntent,
        // so the latest payload replaces its extras. FLAG_IMMUTABLE is required when targeting
        // Android 12 and above.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void logSuccess(Task<Void> task) {
        Log.d(TAG, "successful");
    }

    /**
     * The channel id is R.string.notification_channel_id, the one the notification builder posts
     * on; the category names the channel. Creating an existing id again does not reset the user's
     * channel settings.
     */
    public static NotificationManager getOrCreateChannel(Context context, PushNotificationData data) {
        // The name defaults to the resource string and is replaced by a non-empty category. The
        // parsers set "Promotions" when the category is missing.
        String chName = context.getString(R.string.notification_channel_default_name);
        if (!TextUtils.isEmpty(data.getCategory()))
            chName = data.getCategory();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; on older versions the manager is returned without
        // creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.notification_channel_id), chName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        return manager;
    }

    public PushNotificationData parseBundle(Bundle data) {
        // Title, content and category use null checks, so a missing key gives "", "" and
        // "Promotions". The two-argument getString calls below return their default only when the
        // key is absent or maps to null. imageUrl, otherAppPackageName and featureClassName stay
        // null when missing.
        String mTitle = data.getString("title") != null ? data.getString("title") : "";
        String mContent = data.getString("content") != null ? data.getString("content") : "";
        String mCategory = data.getString("category") != null ? data.getString("category") : "Promotions";
        String imgUrl = data.getString("imageUrl");
        String pkgName = data.getString("otherAppPackageName");
        String otherAppName = data.getString("otherAppName", "");
        String className = data.getString("featureClassName");
        String mPriButtonName = data.getString("priButtonName", resources.getString(R.string.ok));
        String mSecButtonName = data.getString("secButtonName", resources.getString(R.string.no_thanks));
        // The type defaults to "4", which has no button action in CampaignDialog. The tutorial
        // index defaults to "999", and both version fields default to "0".
        String type = data.getString("type", "4");
        String tutName = data.getString("tutorialName", "");
        String tutIndex = data.getString("tutorialIndex", "999");
        String playStoreVer = data.getString("appPlayStoreVer", "0");
        String featureAddedInVer = data.getString("featureAddedInVer", "0");
        Logger.log(TAG, "values:");
        return new PushNotificationData()
                .setTitle(mTitle)
                .setContent(mContent)
                .setCategory(mCategory)
                .setImageUrl(imgUrl)
                .setFeatureClassName(className)
                .setOtherAppPackageName(pkgName)
                .setType(type)
                .setSecondaryButtonName(mSecButtonName)
                .setPrimaryButtonName(mPriButtonName)
                .setTutorialIndex(tutIndex)
                .setTutorialName(tutName)
                .setOtherAppName(otherAppName)
                .setAppPlayStoreVer(playStoreVer)
                .setFeatureAddedInVer(featureAddedInVer);
    }

    /**
     * Reads the same fields with the same defaults as parseBundle, from a string map. One
     * difference: a missing otherAppName stays null here instead of becoming "".
     */
    public PushNotificationData parseMap(Map<String, String> data) {
        String mTitle = data.get("title") != null ? data.get("title") : "";
        String mContent = data.get("content") != null ? data.get("content") : "";
        String mCategory = data.get("category") != null ? data.get("category") : "Promotions";
        String imgUrl = data.get("imageUrl");
        String pkgName = data.get("otherAppPackageName");
        String otherAppName = data.get("otherAppName");
        String mPriButtonName = data.get("priButtonName") != null ? data.get("priButtonName") : resources.getString(R.string.ok);
        String mSecButtonName = data.get("secButtonName") != null ? data.get("secButtonName") : resources.getString(R.string.no_thanks);
        String type = data.get("type") != null ? data.get("type") : "4";
        String className = data.get("featureClassName");
        String tutName = data.get("tutorialName") != null ? data.get("tutorialName") : "";
        String tutIndex = data.get("tutorialIndex") != null ? data.get("tutorialIndex") : "999";
        String playStoreVer = data.get("appPlayStoreVer") != null ? data.get("appPlayStoreVer") : "0";
        String featureAddedInVer = data.get("featureAddedInVer") != null ? data.get("featureAddedInVer") : "0";
        return new PushNotificationData()
                .setTitle(mTitle)
                .setContent(mContent)
                .setCategory(mCategory)
                .setImageUrl(imgUrl)
                .setFeatureClassName(className)
                .setOtherAppPackageName(pkgName)
                .setType(type)
                .setSecondaryButtonName(mSecButtonName)
                .setPrimaryButtonName(mPriButtonName)
                .setTutorialIndex(tutIndex)
                .setTutorialName(tutName)
                .setOtherAppName(otherAppName)
                .setAppPlayStoreVer(playStoreVer)
                .setFeatureAddedInVer(featureAddedInVer);
    }

    public void handleIntent(BaseActivity activity, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // parseBundle never returns null, and its title is "" when the extras lack a title
            // key. An intent built by createContentIntent therefore falls through to the
            // serialized "notification" extra.
            PushNotificationData data = parseBundle(intent.getExtras());
            if (data == null || TextUtils.isEmpty(data.getTitle()))
                data = (PushNotificationData) intent.getSerializableExtra("notification");
            // When neither source gives a title, no dialog is shown.
            if (data == null || TextUtils.isEmpty(data.getTitle())) {
                Logger.log(TAG, "return");
                return;
            }
            campaignDialog.show(activity, data);
        } else {
            Logger.log(TAG, "return");
        }
    }

    public void subscribeToTopic(String value) {
        // On completion, whether it succeeded or failed, the task only produces a debug log.
        FirebaseMessaging.getInstance().subscribeToTopic(value).addOnCompleteListener(task -> logSuccess(task));
    }
}
