/*
 * Wraps one process-wide FirebaseRemoteConfig client. getRemoteConfigClient creates it once under
 * the class lock and applies XML defaults. The static getters read a key and log the key with its
 * value. fetchRemoteConfig needs the fields injected by the constructor. It fetches with a cache
 * expiration taken from config, or 0 when a forced update is set, and activates the values on
 * success.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class RemoteConfigUtil {

    public static final String TAG = "RemoteConfigUtil";
    /**
     * Static, so every RemoteConfigUtil instance and every static getter share one client.
     */
    private static FirebaseRemoteConfig remoteConfigClient;
    @Inject
    AppSettings appSettings;
    @Inject
    RemoteConfigReader remoteConfigReader;

    public RemoteConfigUtil() {
        // Injection in the constructor ensures appSettings and remoteConfigReader are set before
        // fetchRemoteConfig uses them.
        AppClass.getComponent().inject(this);
    }

    /**
     * FirebaseRemoteConfig.getLong returns 0 for a key with no fetched or default value.
     */
    public static long getLongValue(String key) {
        long value = getRemoteConfigClient().getLong(key);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Keyname : ");
        stringBuilder.append(key);
        stringBuilder.append(" : value:");
        stringBuilder.append(value);
        Logger.debug(TAG, stringBuilder.toString());
        return value;
    }

    public void fetchRemoteConfig(Activity context) {
        // Example: 12 refresh hours gives 12 × 3600 = 43200 seconds, so a cached result younger
        // than that is reused.
        long cacheExpiration = this.remoteConfigReader.getRefreshHoursRemoteConfig() * 3600L;
        boolean forceUpdate = this.appSettings.isForceUpdate();
        if (forceUpdate) {
            AnalyticsEvents.logFirebaseEvent(Keys.PrimaryKeys.remoteConfigKey);
        }
        if (forceUpdate) {
            // An expiration of 0 makes this fetch skip the cached result and go to the server.
            cacheExpiration = 0;
        }
        // The listener is scoped to the activity, so it is removed when the activity stops. If
        // that happens before the fetch completes, activate is not called from here.
        getRemoteConfigClient().fetch(cacheExpiration).addOnCompleteListener(context, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    AnalyticsEvents.logFirebaseEvent(Keys.SecondaryKeys.remoteConfigKey);
                    // Fetched values reach the getters only after activate. Until then, earlier
                    // activated values or the defaults are returned.
                    RemoteConfigUtil.getRemoteConfigClient().activate();
                    return;
                }
                // Failure is only logged; the previously active values stay in effect.
                ExceptionLogger.logMessage("RemoteConfigUtil : fetchNewConfigFromServer : task unsuccessful");
            }
        });
    }

    /**
     * Synchronized, so concurrent first callers create only one client. remoteConfigClient is
     * assigned before setDefaults, so setDefaults' call back into this method returns at once
     * instead of recursing.
     */
    public static synchronized FirebaseRemoteConfig getRemoteConfigClient() {
        if (remoteConfigClient == null) {
            remoteConfigClient = FirebaseRemoteConfig.getInstance();
            setDefaults();
        }
        return remoteConfigClient;
    }

    /**
     * FirebaseRemoteConfig.getString returns an empty string for a key with no fetched or default
     * value.
     */
    public static String getStringValue(String key) {
        String value = getRemoteConfigClient().getString(key);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Keyname : ");
        stringBuilder.append(key);
        stringBuilder.append(" : value:");
        stringBuilder.append(value);
        Logger.debug(TAG, stringBuilder.toString());
        return value;
    }

    private static void setDefaults() {
        getRemoteConfigClient().setDefaults(R.xml.remote_config_default);
    }

    /**
     * FirebaseRemoteConfig.getBoolean returns false for a key with no fetched or default value.
     */
    public static boolean getBooleanValue(String key) {
        boolean value = getRemoteConfigClient().getBoolean(key);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Keyname : ");
        stringBuilder.append(key);
        stringBuilder.append(" : value:");
        stringBuilder.append(value);
        Logger.debug(TAG, stringBuilder.toString());
        return value;
    }
}
