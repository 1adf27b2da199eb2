/*
 * Robolectric tests of where ads appear and the rules that gate them. Each test sets its inputs
 * before launching: network state through the ConnectivityManager shadow, AppSettings values such
 * as the free flag, splash count and open times, and system properties that point at JSON files
 * for the database, storage, remote config and no-fill. It then launches through AppHost and runs
 * for fixed durations. tap finds a text in the view tree and clicks the nearest clickable
 * ancestor, the way a user would. The tests then assert on the texts in the ad containers, on
 * settings, or on logged analytics events.
 */
package unnamed;

import static com.mibenor.sourcecodeviewer.host.AppHost.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/** J22: ads for free users (the stand-in's ads read "Ad"), none for paid users. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Visible texts under the given container; an empty list means the container shows nothing.
     */
    private static List<String> texts(Activity activity, int container) {
        return AppHost.visibleTexts((View) activity.findViewById(container));
    }

    /** A user's tap on the shown text. */
    private static boolean tap(View view, String text) {
        // Only a TextView whose text equals the target matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // The text itself usually has no listener, so the walk climbs to the first ancestor
            // that does, such as a clickable row or tile.
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        // Depth-first search over the children, which stops at the first subtree where a tap
        // happened; it returns false when no view shows the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void freeScreensShowTheirAds() {
        // Half a second is enough for the splash banner to show but not for the splash to move on;
        // ten more seconds bring up the main screen.
        Activity splash = host.run(host.start(AppHost.launcherIntent()), Duration.ofMillis(500));
        assertEquals(List.of("Ad"), texts(splash, R.id.splash_banner_container));
        Activity main = host.run(splash, Duration.ofSeconds(10));
        assertEquals(List.of("Ad"), texts(main, R.id.ad_container));

        // Tapping the "Java" entry opens that type's file list, whose grid has its own ad view.
        tap(main.getWindow().getDecorView(), "Java");
        assertEquals(List.of("Ad"), texts(host.run(main, Duration.ofSeconds(1)), R.id.ll_grid_adView));
    }

    @Test
    public void bannerReloadsWhenOnlineAndFallsBackWhenUnfilled() {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // Starting offline means the main banner cannot load, so its container starts with no
        // children.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, 1, 0, true, State.DISCONNECTED));
        Activity main = host.launch();
        ViewGroup container = main.findViewById(R.id.ad_container);
        assertEquals(0, container.getChildCount());

        // The no-fill property makes the next banner request come back unfilled. The connectivity
        // broadcast after going online triggers the reload, and the container must then hold a
        // Facebook AdView instead.
        System.setProperty("ads.no.fill", "true");
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, 1, 0, true, State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.run(main, Duration.ofSeconds(1));
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void paidUsersSeeNoAdsAndSkipTheSplashAfterThreeOpens() {
        AppSettings settings = new AppSettings(app());
        // The paid flag is set before launch, so the splash decides on it from the start.
        settings.setFreeVersion(false);
        Activity firstOpen = host.start(AppHost.launcherIntent());
        // Idling the main looper runs the posted splash logic, so isFinishing reflects its
        // decision.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(firstOpen.isFinishing());
        // The first open of a paid user keeps the splash but shows it without a banner.
        assertEquals(List.of(), texts(firstOpen, R.id.splash_banner_container));

        // A stored count of 3 makes the next launch the fourth, and the splash finishes at once.
        settings.setSplashOpenCount(3);
        Activity fourthOpen = host.start(AppHost.launcherIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fourthOpen.isFinishing());
        // Three seconds later, no screen in front shows the text "Ad".
        assertFalse(AppHost.visibleTexts(host.run(fourthOpen, Duration.ofSeconds(3))).contains("Ad"));
    }

    @Test
    public void interstitialShowsPastTheScreensOpenLimitAndNotWithinTheDelay() {
        // installed after the delay rule came in (the emulated package has no install time)
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).firstInstallTime = System.currentTimeMillis();
        AppSettings settings = new AppSettings(app());
        // Seeds one earlier open of the storage screen, with timestamp 1, so the first open below
        // counts as the second.
        settings.setOpenTimestamp("FileChooserActivity", 1);
        Activity main = host.launch();

        openStorage(main); // 2nd open: the limit is 2
        // At the limit, no interstitial is shown yet; 0 means none has ever been recorded.
        assertEquals(0, settings.getIntAdLastShownTime());
        openStorage(main);
        // The third open passes the limit, so the interstitial shows and its time is stored.
        long shown = settings.getIntAdLastShownTime();
        assertTrue(shown > 0);
        openStorage(main); // within 60 s
        assertEquals(shown, settings.getIntAdLastShownTime());
        // Moving the stored time back 61 s puts it past the 60 s delay, so the next open may show
        // the interstitial again.
        settings.setIntAdLastShownTime(shown - 61_000); // a minute on (the app reads the wall clock)
        openStorage(main);
        assertTrue(settings.getIntAdLastShownTime() >= shown);
    }

    /** The server's ad-unit file, fetched at the start, has debug units only: the matching files still open. */
    @Test
    public void matchingFilesOpenWhenTheFetchedAdUnitsLackTheRelease() throws Exception {
        // The database says the ad units were updated an hour ago, in the app's own date format,
        // and the storage directory serves an adUnit.json with only a debug section.
        String updated = DateFormats.dateTimeFormat.format(new Date(System.currentTimeMillis() - 3_600_000L));
        System.setProperty("firebase.database.file", AppHost.write(folder.getRoot(), "db.json", "{\"tServerAdunitUpdated\":\"" + updated + "\"}").getPath());
        AppHost.write(folder.getRoot(), "files/appSetupRelease/adUnit.json", "{\"debug\":{\"mediumRectangle\":\"debug-medium-rectangle\"}}");
        System.setProperty("firebase.storage.dir", new File(folder.getRoot(), "files").getPath());
        Activity main = host.launch();

        tap(main.getWindow().getDecorView(), "Java");
        // The list still opens, and its grid ad view stays empty, because no release unit exists.
        assertEquals(List.of(), texts(host.run(main, Duration.ofSeconds(1)), R.id.ll_grid_adView));
    }

    private Activity openStorage(Activity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.internalStorage, 0);
        Activity storage = host.run(main, Duration.ofMillis(250));
        assertTrue(storage instanceof FileChooserActivity);
        return storage;
    }

    @Test
    public void aClosedScreensPendingBannerLeavesItsViews() {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // Both screens start offline, so each one's banner is left pending.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, 1, 0, true, State.DISCONNECTED));
        Activity main = host.launch();
        Activity storage = openStorage(main);
        // The storage screen is closed and run for a while before connectivity returns.
        storage.finish();
        host.run(storage, Duration.ofMillis(250));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, 1, 0, true, State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.run(main, Duration.ofSeconds(1));
        // On reconnect, only the main screen fills its banner; the closed screen's container gets
        // no views.
        assertEquals(List.of("Ad"), texts(main, R.id.ad_container));
        assertEquals(0, ((ViewGroup) storage.findViewById(R.id.ad_container)).getChildCount());
    }

    /** Also the PDF viewer's native ad. */
    @Test
    public void rewardVideoPrecedesAPdfSaveOnceLoaded() throws Exception {
        // An empty database file and both remote flags switched on, written before launch.
        System.setProperty("firebase.database.file", AppHost.write(folder.getRoot(), "db.json", "{}").getPath());
        System.setProperty("remote.config.file", AppHost.write(folder.getRoot(), "remote.json", "{\"isRewardAdE\":true,\"isViewRewardVideoPdfCon\":true}").getPath());
        Activity main = host.launch();
        File source = AppHost.write(Environment.getExternalStorageDirectory(), "Main.java", "class Main {}");
        Activity code = host.run(host.start(new Intent(main, SourceCodeActivity.class).putExtra("file", source)), Duration.ofSeconds(3));

        // In the first pass no video has loaded, so no watched event is logged; in the second a
        // video has, so the save waits for it and the event is logged.
        for (boolean videoLoaded : new boolean[] {false, true}) {
            shadowOf(code).clickMenuItem(R.id.action_save_pdf);
            Activity viewer = host.run(code, Duration.ofSeconds(3));
            // Every pass, the PDF viewer's banner layout shows the placeholder native ad.
            assertTrue(texts(viewer, R.id.bannerLayout).contains("Placeholder ad"));
            // the analytics stand-in logs the app's events
            assertEquals(videoLoaded, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("event RewardVideoFullVideoWatched")));
            // the page shows before the user goes back to save again
            host.runUntil(viewer, a -> a.findViewById(R.id.progressBar) != null && !a.findViewById(R.id.progressBar).isShown(),
                    Duration.ofSeconds(30)).finish();
        }
    }
}
