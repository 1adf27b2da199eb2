/*
 * Checks, under Robolectric, how the app acts on a database record, JSON files in a storage folder
 * and a remote-config file, each handed over as a system property before anything reads it. The
 * first test writes all three into a temporary folder and launches the app through the AppHost
 * rule. It declines the update dialog, then checks the type grid and the double-back toast. After
 * the app component is rebuilt and the app relaunched, it checks the stored lists and the banner's
 * ad unit. The second test calls DialogHelper.showAppUpdateDialog directly with hand-made
 * AppUpdateConfig records and counts the dialogs shown.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.host.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Date;

/** J21: remote values, the update record in the database and the JSON files in storage. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigJobsTest {
    /**
     * Holds the fake database, the storage files and the remote-config file; JUnit deletes it
     * after each test, so no test sees another's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Writes under the temporary root and returns the path as a string, ready to be put into a
     * system property.
     */
    private String write(String name, String text) throws Exception {
        return AppHost.write(folder.getRoot(), name, text).getPath();
    }

    /**
     * Searches the whole decor view, so the message, the title and the button labels all count as
     * shown text.
     */
    private static boolean shows(Dialog dialog, String text) {
        return AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void recordAndStoredFilesChangeWhatTheAppOffersAndLists() throws Exception {
        // updated an hour ago, after the app's copies (it stored none yet)
        String updated = DateFormats.dateTimeFormat.format(new Date(System.currentTimeMillis() - 3_600_000L));
        // Version 9 is above the app's: in the second test record(8) opens no dialog, while
        // record(9) opens one.
        System.setProperty("firebase.database.file", write("db.json", "{\"latestAppVersionCode\":9,\"tServerSupFileExtUpdated\":\"" + updated
                + "\",\"tServerOtherAppsUpdated\":\"" + updated + "\",\"tServerAdunitUpdated\":\"" + updated + "\"}"));
        // The stored list has only a Zig entry, which is why the grid after the relaunch has Zig
        // and no Java.
        write("files/appSetupRelease/supFilesExt.json", "{\"supportedFiles\":[{\"extensionName\":\"zig\",\"fileType\":\"Zig\",\"imageName\":\"java\",\"isFileExtSupported\":true}]}");
        write("files/appSetupRelease/otherApps.json", "{\"otherApps\":[{\"id\":7,\"appName\":\"Other Reader\"}]}");
        write("files/appSetupRelease/adUnit.json", "{\"release\":{\"mainBBottom\":\"server-main-bottom\"}}");
        // The property points at the files folder, so the three JSON files sit under
        // appSetupRelease relative to it.
        System.setProperty("firebase.storage.dir", new File(folder.getRoot(), "files").getPath());
        System.setProperty("remote.config.file", write("remote.json", "{\"isFeatureExitOnDoubleBackPressE\":true}"));

        Activity main = host.launch();
        // The dialog is there at once because the record's version 9 is newer than the app's.
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(update, "New update available"));
        // The negative button is "Remind me later", as the second test shows; it only closes the
        // offer.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(main, Duration.ZERO);
        // the open grid shows the stored types at once
        assertTrue(AppHost.visibleTexts(main).contains("Zig"));

        // the fetched value, not the default (the exit dialog): back asks for a second press
        main.onBackPressed();
        // The first press only shows this toast; the second press, below, is the one that asks to
        // leave.
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();

        // the next start, in a new process: the app's objects (its banners among them) are made anew
        AppClass.buildComponent();
        Activity again = host.launch();
        assertTrue(AppHost.visibleTexts(again).contains("Zig"));
        assertFalse(AppHost.visibleTexts(again).contains("Java"));
        // the other apps are read once per process: the next start lists the stored ones
        assertEquals("Other Reader", new ExitPromoDialog().getOtherAppsList().get(0).getAppName());
        // The banner is the first child of ad_container, and its unit is the release.mainBBottom
        // value of adUnit.json.
        assertEquals("server-main-bottom", ((AdView) ((ViewGroup) again.findViewById(R.id.ad_container)).getChildAt(0)).getAdUnitId());
    }

    @Test
    public void updateDialogFollowsTheRecordsRules() {
        // A plain Activity brings neither the app's theme nor its launch-time dialog. The theme is
        // set because the appcompat AlertDialog needs an AppCompat theme on its context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        DialogHelper dialogs = new DialogHelper();

        // Forcing an update for all users still shows nothing when the record names no newer
        // version.
        AppUpdateConfig sameVersion = record(8);
        sameVersion.isForceUpdateForAll = true;
        dialogs.showAppUpdateDialog(activity, sameVersion);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        dialogs.showAppUpdateDialog(activity, record(9));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(offer).isCancelable());
        assertTrue(shows(offer, "Remind me later"));
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued work of the click, so the decline is recorded before the next call.
        shadowOf(Looper.getMainLooper()).idle();
        // After the decline, a second offer of the same version opens nothing.
        dialogs.showAppUpdateDialog(activity, record(9));
        // only the first forced-update rule that is on counts: another version's leaves the free users' unread
        AppUpdateConfig otherVersion = record(9);
        otherVersion.isForceUpdateSpecificVersion = true;
        otherVersion.specificAppVersionToUpdate = 7;
        otherVersion.isForceUpdateFreeUserOnly = true;
        dialogs.showAppUpdateDialog(activity, otherVersion);
        // One dialog, the first offer: neither the repeat nor the record forcing version 7 opened
        // another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AppUpdateConfig freeUsers = record(9);
        freeUsers.isForceUpdateFreeUserOnly = true;
        // Forcing free users gets past the earlier decline, and the dialog can't be cancelled.
        dialogs.showAppUpdateDialog(activity, freeUsers);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        // On the forced dialog the negative button finishes the activity instead of closing the
        // dialog.
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the version is set; every force flag stays false.
     */
    private static AppUpdateConfig record(int latestVersion) {
        AppUpdateConfig record = new AppUpdateConfig();
        record.latestAppVersionCode = latestVersion;
        return record;
    }
}
