/*
 * Opens store pages through ACTION_VIEW intents. openPlayStore tries a market-scheme URI first and
 * falls back to a web URL when no app handles it. openStoreLink also logs two analytics events for
 * the app name before launching. Both methods add FLAG_ACTIVITY_NO_HISTORY, so the store screen is
 * not kept in the back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class PlayStoreLauncher {
    @Inject
    AppSettings prefs;

    String playStoreUrl = "http://play.google.com/store/apps/details?id=";
    String marketUrl = "market://details?id=";
    @Inject
    MediaFileStore mediaFileStore;

    public static final String TAG = PlayStoreLauncher.class.getSimpleName();

    @Inject
    DialogHelper dialogHelper;

    Resources resources;

    public PlayStoreLauncher() {

        AppClass.getComponent().inject(this);
        resources = AppClass.getInstance().getResources();
    }

    /**
     * Opens this app's own page, built from the activity's package name. The fallback
     * startActivity sits outside the try, so an ActivityNotFoundException from it reaches the
     * caller.
     */
    public void openPlayStore(Activity activity) {

        Uri uri = Uri.parse(marketUrl + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ExceptionLogger.logException(e);
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(playStoreUrl + activity.getPackageName())));
        }
    }

    /**
     * Analytics failures are caught and only logged, so they never stop the launch. A null appName
     * ends up there too. For example, appName "My App" logs "PlaystoreLaunchedForMyApp" and then
     * storeLinkHeader followed by "MyApp".
     */
    public void openStoreLink(Context context, String storeUrl, String storeLinkHeader, String appName) {
        try {
            StringBuffer event = new StringBuffer("PlaystoreLaunchedFor");
            appName = appName.replaceAll("\\s+", "");
            AnalyticsEvents.logRawEvent(event.append(appName).toString());
            StringBuffer storeEvent = new StringBuffer(storeLinkHeader);
            storeEvent.append(appName);
            AnalyticsEvents.logRawEvent(storeEvent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);

        }

        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ExceptionLogger.logException(e);
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(playStoreUrl + context.getPackageName())));
        }
    }
}
