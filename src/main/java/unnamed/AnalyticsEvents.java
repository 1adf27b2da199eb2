/*
 * Turns app actions into analytics event names, mostly by putting a fixed category prefix in front
 * of the caller's string, writes each name to the debug log and hands it to FirebaseLogger. Only
 * logFirebaseEvent bypasses that logger. It calls a FirebaseAnalytics instance held in a static
 * field, which is created from AppClass.getInstance() when the class is first used, so the
 * application object must already exist by then. No method returns a value.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibenor.sourcecodeviewer.common.AppClass;

public class AnalyticsEvents {

    public static final String TAG = "AnalyticsEvents";
    /**
     * Built once during class initialization and shared by every call to logFirebaseEvent.
     */
    private static FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppClass.getInstance());


    /**
     * Sends the name as given with an empty parameter Bundle; any exception from the analytics
     * call goes to ExceptionLogger instead of reaching the caller.
     */
    public static void logFirebaseEvent(String eventName) {
        Logger.debug(TAG, "EventName : " + eventName);
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent(eventName, params);
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }

    public static void logInterstitialAdEvent(String name, String network) {
        // The name is the prefix, then network, then name; network = "Fb" and name = "Loaded" give
        // "intAdFbLoaded". A null argument is concatenated as "null".
        String event = "intAd" + network + name;
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    /**
     * Sends the string without a prefix; logRawEvent, logPlainEvent and logGenericEvent do exactly
     * the same.
     */
    public static void logEvent(String event) {
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    /**
     * Composes like the interstitial method with a different prefix: network "Fb" and name
     * "Loaded" give "bannerAdFbLoaded".
     */
    public static void logBannerAdEvent(String name, String network) {
        String event = "bannerAd" + network + name;
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    public static void logRawEvent(String event) {
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    public static void logLanguageSelected(String language) {
        // Only the bare argument reaches the debug log; the name that is sent carries the
        // "LanguageSelected" prefix.
        Logger.debug(TAG, "event :" + language);
        FirebaseLogger.logEvent("LanguageSelected" + language);
    }

    public static void logPlainEvent(String event) {
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    public static void logShare(String from) {
        Logger.debug(TAG, "event :" + from);
        FirebaseLogger.logEvent("Share" + from);
    }

    public static void logGenericEvent(String event) {
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }


    public static void logActivityLaunched(String activityName) {
        Logger.debug(TAG, "event :" + activityName);
        // Every "Activity" substring is removed from a non-empty name, so "MainActivity" is sent
        // as "ActivityLaunchedMain"; an empty name gives "ActivityLaunched" and null gives
        // "ActivityLaunchednull".
        FirebaseLogger.logEvent("ActivityLaunched" + (!TextUtils.isEmpty(activityName) ? activityName.replace("Activity", "") : activityName));
    }

    public static void logSupportedFileExt(String fileNameExt) {
        // A null or empty extension sends nothing.
        if (!TextUtils.isEmpty(fileNameExt)) {
            String event = "SupportedFileExt" + fileNameExt.toUpperCase();
            Logger.debug(TAG, "event :" + event);
            // Whitespace is stripped only after debug logging, so " c pp" is logged with spaces
            // but sent as "SupportedFileExtCPP".
            event = event.replaceAll("\\s+", "");
            FirebaseLogger.logEvent(event);
        }
    }

    public static void logNativeAdEvent(String name) {
        String event = "NativeAdvAds" + name;
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    public static void logFileRefresh(String name) {
        // JsonFileUpdater.storeJson passes its preference key here, so storing "adUnit" sends
        // "fileRefreshFirebaseadUnit".
        String action = "fileRefreshFirebase" + name;
        Logger.debug(TAG, "event :" + action);
        FirebaseLogger.logEvent(action);
    }

    public static void logInAppEvent(String actionName) {
        String action = "InApp" + actionName;
        Logger.debug(TAG, "event :" + action);
        FirebaseLogger.logEvent(action);
    }

    public static void logRewardVideoEvent(String actionName) {
        String action = "RewardVideo" + actionName;
        Logger.debug(TAG, "event :" + action);
        FirebaseLogger.logEvent(action);
    }

    public static void logDeepLinkEvent(String actionName) {
        String action = "DeepLink" + actionName;
        Logger.debug(TAG, "event :" + action);
        FirebaseLogger.logEvent(action);
    }

    public static void logActionBarEvent(String actionName) {
        String action = "ActionBar" + actionName;
        Logger.debug(TAG, "event :" + action);
        FirebaseLogger.logEvent(action);
    }

    public static void logSelectedEvent(String selection) {
        String event = "Selected" + selection;
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }

    public static void logNotificationEvent(String actionName) {
        String event = "Notification" + actionName;
        Logger.debug(TAG, "event :" + event);
        FirebaseLogger.logEvent(event);
    }
}
