/*
 * Tests the push path end to end. ViewerMessageListenerService is built and started with the
 * intents Firebase Messaging uses, one for a message and one for a new token. The test then checks
 * the stored token and the posted notification, and starts the notification's content intent
 * through the host to get MainActivity. campaignButtonsFollowTheirType skips the service and gives
 * MainActivity campaign extras through onNewIntent for each type. It taps each dialog's buttons
 * and counts the external intents the host recorded. The helpers campaign and tap each run the
 * host and assert that the dialog shows, or has closed.
 */
package com.mibenor.sourcecodeviewer.notifications.service;

import static com.mibenor.sourcecodeviewer.host.AppHost.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.host.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** J20: a pushed message becomes a notification; opened, it shows its campaign dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Prefix of the store page URL that campaign buttons open; the package name follows it.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=";
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void deliveredMessageShowsNotificationThatOpensItsCampaign() {
        // the platform delivers a message, or a new token, by starting the service
        Robolectric.buildService(ViewerMessageListenerService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Try our reader").putExtra("content", "Read offline").putExtra("type", "1")
                .putExtra("otherAppPackageName", "com.example.reader")).create().startCommand(0, 1);
        // A second service instance handles the new token, with start id 2; the token lands in the
        // AppPref preferences.
        Robolectric.buildService(ViewerMessageListenerService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .putExtra("token", "token-1")).create().startCommand(0, 2);
        assertEquals("token-1", app().getSharedPreferences("AppPref", 0).getString("notificationToken", null));

        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // The notification posted for the delivered message, the only one posted so far.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Try our reader", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's channel must have been created for it to show on Android 8 and later.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // getSavedIntent gives the intent the notification's PendingIntent would start; the host
        // starts it as a tap on the notification would.
        MainActivity main = (MainActivity) host.run(host.start(shadowOf(notification.contentIntent).getSavedIntent()), Duration.ofSeconds(3));
        Dialog campaign = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(campaign.getWindow().getDecorView()).containsAll(List.of("Try our reader", "Read offline")));
        tap(main, campaign, R.id.button1);
        // The newest external intent is the store page of the package named in the message.
        assertEquals(STORE + "com.example.reader", host.external.get(host.external.size() - 1).getDataString());
        assertTrue(ShadowLog.getLogsForTag("NotificationHandler").stream().anyMatch(log -> log.msg.equals("successful"))); // topic subscribed
    }

    @Test
    public void campaignButtonsFollowTheirType() {
        MainActivity main = (MainActivity) host.run(host.start(new Intent(app(), MainActivity.class)), Duration.ofSeconds(3));
        // The number of external intents before this test's taps, so index opened is the first one
        // this test causes.
        int opened = host.external.size();

        Dialog upgrade = campaign(main, "2", "9"); // a feature of a newer version: this app's store page
        assertTrue(AppHost.visibleTexts(upgrade.getWindow().getDecorView()).containsAll(List.of("Update available", "Upgrade")));
        tap(main, upgrade, R.id.button1);
        // Upgrade opens this app's own store page.
        assertEquals(STORE + app().getPackageName(), host.external.get(opened).getDataString());

        Dialog plain = campaign(main, "2", "8"); // a feature already here: OK only
        // A feature already present hides the second button.
        assertEquals(View.GONE, plain.findViewById(R.id.button2).getVisibility());
        tap(main, plain, R.id.button1);

        tap(main, campaign(main, "3", "0"), R.id.button1); // purchase: no store on this device
        // The purchase flow fails here and shows the generic error toast.
        assertEquals(main.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());

        tap(main, campaign(main, "4", "0"), R.id.button1); // dismiss only
        // Of the four dialogs, only Upgrade started an external intent.
        assertEquals(opened + 1, host.external.size());
    }

    /** A push opened while the home screen runs: its data come as the new intent's extras. */
    private Dialog campaign(MainActivity main, String type, String addedInVersion) {
        // Calls onNewIntent directly with the extras a push carries; the title is "Campaign " plus
        // the type.
        main.onNewIntent(new Intent(app(), MainActivity.class).putExtra("title", "Campaign " + type)
                .putExtra("type", type).putExtra("featureAddedInVer", addedInVersion));
        // Runs the host with a zero duration so the intent's work is processed; the next line
        // checks that the dialog is up.
        host.run(main, Duration.ZERO);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void tap(MainActivity main, Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        host.run(main, Duration.ofSeconds(1));
        // Every button, including the positive one, must dismiss its dialog.
        assertFalse(dialog.isShowing());
    }
}
