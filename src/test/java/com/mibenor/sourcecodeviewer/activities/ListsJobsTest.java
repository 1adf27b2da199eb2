/*
 * Tests of the home screen's type grid, the files of one type, file details and deletion, and the
 * recent-files tab, run through AppHost on a device whose storage each test fills first. Screens
 * are found by shown text: item walks the view tree to the grid row that shows a text, tap clicks
 * that row, and await lets the main looper and background threads run until the expected texts
 * appear. toggle flips the file list between a folder view and a flat list of files. Waits are
 * bounded by real time, because scans run off the main thread.
 */
package com.mibenor.sourcecodeviewer.activities;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.RecentFilesManager;

/** J4–J8: the home screen's lists, the files of a type, file info and delete, recent files. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The device's external storage, which the app scans for files.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Every file holds "class A {}", 10 ASCII bytes, which the info sheet must show as "10 B".
     */
    private static File put(File dir, String path) throws Exception {
        return AppHost.write(dir, path, "class A {}");
    }

    private Activity home() {
        Activity front = host.launch();
        assertTrue(front instanceof MainActivity);
        return front;
    }

    /** Runs the app until the activity shows all the texts: scans run on background threads. */
    private Activity await(Activity front, String... texts) {
        front = host.runUntil(front, a -> AppHost.visibleTexts(a).containsAll(asList(texts)), Duration.ofSeconds(20));
        // Checks again after the wait, with the shown texts as the failure message, since runUntil
        // returns without failing when time runs out.
        assertTrue(AppHost.visibleTexts(front).toString(), AppHost.visibleTexts(front).containsAll(asList(texts)));
        return front;
    }

    /** The grid item on screen that shows the text. */
    private static View item(View view, String text) {
        // A shown RecyclerView gets a layout pass at a phone-sized 1080 by 1920 so its rows exist
        // as child views before they are searched.
        if (view instanceof RecyclerView && view.isShown()) {
            view.measure(1080, 1920);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = item(child, text);
                if (found != null) {
                    // Under a RecyclerView the whole row is returned, not the inner TextView, so a
                    // click reaches the row's handler; any other parent passes the deeper match up
                    // unchanged.
                    return view instanceof RecyclerView ? child : found;
                }
            }
        }
        // Null when no shown view has the text; tap clicks the result at once, so its text must be
        // on screen.
        return null;
    }

    private Activity tap(Activity front, String text, String... expected) {
        item(front.getWindow().getDecorView(), text).performClick();
        return await(front, expected);
    }

    /**
     * The filter menu item switches the list between folders with files and a flat list of files
     * labelled "name(folder)".
     */
    private Activity toggle(Activity front, String... expected) {
        shadowOf(front).clickMenuItem(R.id.action_filter);
        return await(front, expected);
    }

    @Test
    public void supportedTypesTabListsEachTypeWithIcon() throws Exception {
        Activity main = await(home(), "Java", "Kotlin");
        View java = item(main.getWindow().getDecorView(), "Java");
        assertNotNull(((ImageView) java.findViewById(R.id.image)).getDrawable());
        // The grid's adapter holds the whole default list of 30 types, not only the rows that fit
        // on screen.
        assertEquals(30, ((RecyclerView) java.getParent()).getAdapter().getItemCount());
    }

    /** Types the query into the list's search field; returns the texts then shown. */
    private List<String> search(Activity front, int field, String query) {
        ((SearchView) front.findViewById(field)).setQuery(query, false);
        // setQuery with submit false filters as typing does; 250 ms lets the filter's result be
        // drawn.
        return AppHost.visibleTexts(host.run(front, Duration.ofMillis(250)));
    }

    @Test
    public void searchFiltersListShowsEmptyViewAndRestores() throws Exception {
        Activity main = await(home(), "Java");
        // "KT" must find Kotlin and not Java, so the match ignores case; a single space must bring
        // the full list back.
        List<String> texts = search(main, R.id.sv_filter, "KT");
        assertTrue(texts.toString(), texts.contains("Kotlin") && !texts.contains("Java"));
        assertTrue(search(main, R.id.sv_filter, "script").containsAll(asList("JavaScript", "TypeScript")));
        texts = search(main, R.id.sv_filter, "zzz");
        assertTrue(texts.contains(main.getString(R.string.no_search_results)) && !texts.contains("Kotlin"));
        assertTrue(search(main, R.id.sv_filter, " ").containsAll(asList("Java", "Kotlin")));
    }

    @Test
    public void typeShowsFoldersOrFilesAndDrillsIntoFolder() throws Exception {
        for (String path : new String[] {"Docs/a/Main.java", "Docs/b/Util.java", "Top.java"}) {
            put(root, path);
        }
        // the SD card's root, found as the app finds it: above the app's folder on that volume
        String files = AppHost.app().getExternalFilesDirs("external")[0].getPath();
        // Cuts the path just before "/Android/data", so a folder such as
        // ".../X/Android/data/pkg/files/external" gives ".../X" as the SD root.
        put(new File(files.substring(0, files.indexOf("/Android/data"))), "Sd/Lib.java");
        // The type screen must show its title and the top level: the Docs and Sd folders and the
        // loose Top.java.
        Activity list = tap(await(home(), "Java"), "Java", "JAVA Files", "Docs", "Top.java", "Sd");
        // Flat mode labels each file with its parent folder's name and leaves out the folders
        // themselves.
        list = toggle(list, "Main.java(a)", "Util.java(b)", "Lib.java(Sd)");
        assertFalse(AppHost.visibleTexts(list).contains("Docs"));
        list = toggle(list, "Docs");
        // Opening Docs lists its subfolders and hides top-level entries; searching "A" then keeps
        // a and drops b.
        list = tap(list, "Docs", "a", "b");
        assertFalse(AppHost.visibleTexts(list).contains("Top.java"));
        List<String> texts = search(list, R.id.search_view, "A");
        assertTrue(texts.toString(), texts.contains("a") && !texts.contains("b"));
        list = toggle(list, "Main.java(a)", "Util.java(b)");
        // Back from inside Docs must return to the top level rather than leave the screen.
        list.onBackPressed();
        await(list, "Docs", "Top.java");
    }

    @Test
    public void typeWithoutFilesShowsError() throws Exception {
        Activity list = tap(await(home(), "Python"), "Python", "No PY files found on this device.");
        // Once the scan ends with no match, the waiting text must be gone.
        assertFalse(AppHost.visibleTexts(list).toString().contains(list.getString(R.string.title_wait)));
    }

    @Test
    public void typeScreenOpenedWithoutTypeIgnoresFilterTap() {
        // Started with a bare intent and no type; tapping the filter must not finish the screen.
        Activity list = host.run(host.start(new Intent(AppHost.app(), MatchingFilesActivity.class)), Duration.ofSeconds(1));
        shadowOf(list).clickMenuItem(R.id.action_filter);
        assertFalse(list.isFinishing());
    }

    @Test
    public void infoSheetShowsDetailsAndDeleteRemovesFile() throws Exception {
        File top = put(root, "Top.java");
        Activity list = tap(await(home(), "Java"), "Java", "Top.java");
        // Narrows the list so the Top.java row is laid out and its info button can be found.
        search(list, R.id.search_view, "Top");
        item(list.getWindow().getDecorView(), "Top.java").findViewById(R.id.info).performClick();
        host.run(list, Duration.ofMillis(500));
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.info_sheet_name_text, R.id.info_sheet_size_text, R.id.info_sheet_date_text, R.id.info_sheet_path_text}) {
            shown.add(((TextView) sheet.findViewById(id)).getText().toString());
        }
        // The sheet's date uses this pattern applied to the file's last-modified time.
        String date = new SimpleDateFormat("EEE, dd-MM-yyyy HH:mm:ss").format(top.lastModified());
        assertEquals(asList("Top.java", "10 B", date, top.getAbsolutePath()), shown);
        sheet.findViewById(R.id.info_sheet_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(list, Duration.ofMillis(500));
        assertFalse(top.exists());
        assertFalse(AppHost.visibleTexts(list).contains("Top.java"));
        // A blank search must not bring the deleted file back, so the list behind the filter loses
        // it too.
        assertFalse(search(list, R.id.search_view, " ").contains("Top.java"));
    }

    @Test
    public void openedFilesShowInRecentTabNewestFirst() throws Exception {
        // Eight seeded entries plus the two files opened below give the 10 that is checked at the
        // end.
        String older = ""; // with Main.java and Top.java the list is full
        for (int i = 0; i < 8; i++) {
            // Entries are JSON objects joined by "__splitter__", all with the same old last-used
            // time, so the two files opened here are newer.
            older += "{\"filePath\":\"" + put(root, "Old/" + i + ".java") + "\",\"lastUsedTimestamp\":1600000000000}__splitter__";
        }
        // Writes the seeded list to the prefs file the app reads its recent files from, before the
        // app starts.
        AppHost.app().getSharedPreferences("recents.xml", 0).edit().putString("recents.xml", older).commit();
        put(root, "Docs/Main.java");
        put(root, "Top.java");
        Activity main = await(home(), "Java");
        Activity list = toggle(tap(main, "Java", "Top.java"), "Main.java(Docs)");
        // Opening a file from the flat list must start the viewer; the home screen stays behind it
        // with the Recent tab.
        assertTrue(tap(list, "Main.java(Docs)") instanceof SourceCodeActivity);
        await(main, "Main.java");
        // Top.java lies in the storage root, so its label carries that folder's name.
        tap(list, "Top.java(" + root.getName() + ")");
        List<String> texts = AppHost.visibleTexts(await(main, "Top.java", "Main.java"));
        assertTrue(texts.toString(), texts.indexOf("Top.java") < texts.indexOf("Main.java"));
        tap(list, "Main.java(Docs)");
        // Opening Main.java again must move it back ahead of Top.java.
        host.runUntil(main, a -> AppHost.visibleTexts(a).indexOf("Main.java") < AppHost.visibleTexts(a).indexOf("Top.java"), Duration.ofSeconds(20));
        // Ten entries after Main.java was opened twice, so reopening a file moves it and adds no
        // second entry.
        assertEquals(10, new RecentFilesManager().getRecentFiles().size());
    }

    @Test
    public void remoteTypeWithoutIconShowsNoneAndOneNeedingUpdateOpensStoreOnOk() throws Exception {
        // Server-supplied types that replace the default list; the test expects the Zig entry to
        // show no icon and to need a newer app.
        new AppSettings(AppHost.app()).setFileJsonFromServer("supportedFileExt", "{\"supportedFiles\":["
                + "{\"extensionName\":\"java\",\"fileType\":\"Java\",\"imageName\":\"java\",\"isFileExtSupported\":true},"
                + "{\"extensionName\":\"zig\",\"fileType\":\"Zig\",\"imageName\":\"zig\",\"addedInAppVersion\":9}]}");
        Activity main = await(home(), "Java", "Zig");
        search(main, R.id.sv_filter, "zig");
        View zig = item(main.getWindow().getDecorView(), "Zig");
        assertNull(((ImageView) zig.findViewById(R.id.image)).getDrawable());
        // Tapping Zig opens a dialog instead of the file list.
        zig.performClick();
        // "OK" is the dialog's negative button
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(main, Duration.ofMillis(250));
        // After OK, the last intent the app sent must use the market scheme.
        assertEquals("market", host.external.get(host.external.size() - 1).getScheme());
    }
}
