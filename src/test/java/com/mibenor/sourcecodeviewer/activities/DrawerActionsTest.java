/*
 * Tests that launch the app through AppHost, then tap drawer and toolbar entries and check what
 * the app shows or hands to other apps. Each tap goes through sent, which lets the main looper run
 * and then takes the oldest intent from AppHost.external, the queue of intents the app sent
 * outside itself. Dialogs are read from Robolectric's latest dialog. Covered here are sharing,
 * rating, feedback mail, the more-apps grid, language choice, ad removal and the exit promo on
 * back.
 */
package com.mibenor.sourcecodeviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import unnamed.AppSettings;
import unnamed.ExitPromoDialog;

/** J15, J17, J18, J19: the home screen's drawer and toolbar actions, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActionsTest {
    @Rule
    public final AppHost host = new AppHost();
    private MainActivity main;

    /**
     * Clears the intents sent during startup, so the first sent() after a tap returns what that
     * tap produced.
     */
    private void home() {
        main = (MainActivity) host.launch();
        host.external.clear();
    }

    /**
     * performIdentifierAction runs the item's handler as a tap in the open drawer would, without
     * opening the drawer first.
     */
    private Intent drawer(int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        return sent();
    }

    private Intent toolbar(int id) {
        shadowOf(main).clickMenuItem(id);
        return sent();
    }

    /**
     * Oldest first: remove(0) pops the queue, so after a tap that sends two intents, a second call
     * returns the second one. Gives null when the tap sent nothing.
     */
    private Intent sent() {
        host.run(main, Duration.ofMillis(500));
        return host.external.isEmpty() ? null : host.external.remove(0);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Share actions send a chooser that wraps the real ACTION_SEND intent in EXTRA_INTENT; the
     * text is read from that inner intent.
     */
    private static String sharedText(Intent chooser) {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void recommendAndShareSendTheStoreLink() {
        home();
        // The leading ": " is part of the check, so the shared text must end with that separator,
        // then the store link and this package's name.
        String link = ": http://play.google.com/store/apps/details?id=" + main.getPackageName();
        assertTrue(sharedText(toolbar(R.id.appRecommendations)).endsWith(link));
        assertTrue(sharedText(drawer(R.id.share)).endsWith(link));
    }

    @Test
    public void rateFeedbackAndMoreApps() {
        home();
        assertEquals("market://details?id=" + main.getPackageName(), drawer(R.id.rateUs).getDataString());

        Intent mail = drawer(R.id.feedbackIssueReport);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject must be the app's name followed by a fixed suffix; the body only has to
        // start with the report text, since more may follow it.
        assertEquals(main.getString(R.string.app_name) + " 8.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.report_issue_content)));

        drawer(R.id.moreApps);
        ViewGroup container = dialog().findViewById(R.id.linear_container);
        // The grid is the first child of the container's last child, so a change to the dialog's
        // layout moves it.
        RecyclerView grid = (RecyclerView) ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildAt(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Child 1 is the second of the four items; clicking it must open that app's store page.
        assertEquals("Markdown Notes", text(grid.getChildAt(1), R.id.text_what_it_do));
        grid.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.markdownnotes", sent().getDataString());
    }

    /** The choice is stored; the screen is made again and applyLanguage sets it: its texts are in that language. */
    @Test
    public void chosenLanguageIsSavedAndApplied() {
        home();
        String[][] languages = {{"Deutsch", "de", "Sprache", "Zuletzt verwendet"}, {"Español", "es", "Idioma", "Recientes"},
                {"Français", "fr", "Langue", "Récents"}, {"English", "en", "Language", "Recent"}};
        for (String[] language : languages) {
            drawer(R.id.locale);
            ListView choices = dialog().getListView();
            assertEquals(4, choices.getCount());
            int item = 0;
            // Looks up each language by its shown name, because the list's order is not assumed.
            while (!language[0].equals(choices.getAdapter().getItem(item))) {
                item++;
            }
            choices.performItemClick(null, item, item);

            // Choosing a language recreates the screen; AppHost.follow picks up the new instance,
            // which is why next must differ from main.
            Activity next = host.run(main, Duration.ofSeconds(1));
            assertNotSame(main, next);
            main = (MainActivity) next;
            // Checks both the stored choice and the locale in use, so a choice that is saved but
            // not applied fails.
            assertEquals(language[1], main.preferences.getLocale());
            assertEquals(language[1], main.getResources().getConfiguration().getLocales().get(0).getLanguage());
            NavigationView nav = main.findViewById(R.id.nav_view);
            // Each row gives the menu title in the new language, with the language's own name in
            // brackets, and the second tab's title.
            assertEquals(language[2] + " (" + language[0] + ")", nav.getMenu().findItem(R.id.locale).getTitle().toString());
            assertEquals(language[3], ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        }
    }

    /** No store here: Buy answers unpaid. Only the test's own purchase clears the free flag. */
    @Test
    public void removeAdsIsUnpaidUntilAPurchaseCompletes() throws Exception {
        // No billing service answers in this sandbox, so Buy must end in the error toast and leave
        // the free flag set.
        home();
        toolbar(R.id.action_ad_free);
        View buy = dialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.buy_btn_string), ((TextView) buy).getText().toString());
        buy.performClick();
        host.run(main, Duration.ofSeconds(1));
        assertEquals(main.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertTrue(main.preferences.isFreeVersion());

        // A purchased, acknowledged purchase built from JSON with an empty signature is passed
        // straight to the billing helper's listener as an OK update.
        Purchase paid = new Purchase("{\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}", "");
        main.billingHelper.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(paid));
        host.run(main, Duration.ofMillis(500));
        assertFalse(main.preferences.isFreeVersion());
        assertEquals(main.getString(R.string.congrats_purchase_success), text(dialog().getWindow().getDecorView(), android.R.id.message));
        // Once the purchase goes through, the ad area must no longer be on screen.
        assertFalse(main.findViewById(R.id.ad_container).isShown());
    }

    @Test
    public void backShowsTheExitPromoWhoseExitLeaves() {
        home();
        // Back must show the promo dialog and leave the screen open, not finish it.
        main.onBackPressed();
        host.run(main, Duration.ofMillis(500));
        assertEquals("Pocket PDF Reader", text(dialog().getWindow().getDecorView(), R.id.text_what_it_do));
        assertFalse(main.isFinishing());
        // The positive button is the dialog's exit; the 250 ms run lets its handler finish the
        // activity.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(main, Duration.ofMillis(250));
        assertTrue(main.isFinishing());
    }

    /** The server lists no other app: Get now opens the default promoted app. */
    @Test
    public void exitPromoWithNoOtherAppOpensTheDefaultOne() {
        // Stored before launch, so home reads an empty list of other apps.
        new AppSettings(AppHost.app()).setFileJsonFromServer("otherApps", "{\"otherApps\":[]}");
        home();
        main.onBackPressed();
        host.run(main, Duration.ofMillis(500));
        dialog().findViewById(R.id.btn_get_now).performClick();
        // With no other app listed, Get now must open the store link kept in the ExitPromoDialog
        // constant.
        assertEquals(ExitPromoDialog.EPS_STORE_LINK, sent().getDataString());
    }
}
