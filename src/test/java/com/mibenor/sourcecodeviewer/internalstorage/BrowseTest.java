/*
 * Tests the file chooser and the drawer items that open it, under Robolectric. Before each test,
 * files() writes a small tree at the external storage root. The helpers act on screens: fromDrawer
 * picks a navigation item and tap clicks a chooser row found by name. Each one then runs the host,
 * so it returns whatever activity is in front afterwards. rows reads the FileEntry items straight
 * from the list's adapter as "name detail" strings, and title reads the action bar. Together they
 * check folder-first ordering, item counts and sizes, back navigation and cancel, and the toasts
 * shown for unsupported files and missing storage.
 */
package com.mibenor.sourcecodeviewer.internalstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.host.ShadowPrintingWebView;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileEntry;

/** J9: the drawer's storage items, and the chooser's order, back stack and unsupported files. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * A new AppHost per test provides launch, start, run and the record of external intents.
     */
    @Rule
    public final AppHost host = new AppHost();
    /**
     * Read when the test object is built; files() writes there and the chooser opens there.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void files() throws IOException {
        // 15 characters of ASCII, so the chooser shows "15 B".
        AppHost.write(root, "Src/Main.java", "class Main {\n}\n");
        AppHost.write(root, "docs/inner/a.txt", "a");
        AppHost.write(root, "docs/b.txt", "b");
        // 3 << 20 is 3,145,728 bytes, shown as "3 MB". Its name sorts before every folder's, so
        // seeing it after the folders proves folders come first.
        AppHost.write(root, "aaa.bin", "x".repeat(3 << 20));
    }

    @Test
    public void internalStorageListsFoldersFirstAndOpensJavaFile() {
        Activity chooser = fromDrawer(R.id.internalStorage);

        // "docs" before "Src" shows names compare without case, since a case-sensitive order would
        // put 'S' before 'd'; docs counts its two entries, inner and b.txt.
        assertEquals(Arrays.asList("docs 2 items", "Src 1 item", "aaa.bin 3 MB"), rows(chooser));
        // The chooser moves into Src in place, so tap returns the same activity now listing Src.
        assertEquals(Arrays.asList("Main.java 15 B"), rows(tap(chooser, "Src")));
        Activity viewer = tap(chooser, "Main.java");
        assertTrue(viewer instanceof SourceCodeActivity);
        WebView page = viewer.findViewById(R.id.source_web_view);
        // shownText strips the page's markup, so the text must equal the file's bytes exactly.
        assertEquals("class Main {\n}\n", ShadowPrintingWebView.shownText(page));
    }

    @Test
    public void browseOpensFirstSdCardOrToastsWithoutOne() throws IOException {
        Activity main = host.launch();
        // The first app-specific dir lies under the volume's "Android/data"; cutting the path
        // there gives the volume root.
        String volume = main.getExternalFilesDirs("external")[0].getPath();
        AppHost.write(new File(volume.substring(0, volume.indexOf("/Android/data"))), "card.java", "c");
        // With storage in an unknown state, browsing finds no volume, stays on the home screen and
        // toasts.
        ShadowEnvironment.setExternalStorageState("unknown");

        assertEquals(main, fromDrawer(main, R.id.action_browse));
        assertEquals(main.getString(R.string.toast_unable_to_find_storage), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity chooser = fromDrawer(main, R.id.action_browse);
        // getExternalFilesDirs created "Android" on the volume, so it lists with the one-byte
        // card.java.
        assertEquals(Arrays.asList("Android 1 item", "card.java 1 B"), rows(chooser));
    }

    @Test
    public void backPopsOneLevelAndCancelCloses() {
        Activity chooser = chooser();
        assertEquals("Current Dir: " + root.getName(), title(chooser));
        // Goes two levels down: root, then docs, then inner.
        tap(tap(chooser, "docs"), "inner");
        // Back pops one level to docs, whose first row is the folder inner.
        chooser.onBackPressed();
        assertEquals("inner", rows(chooser).get(0).split(" ")[0]);
        assertEquals("Current Dir: docs", title(chooser));
        // The toolbar's back arrow pops one more level, to the root, where docs comes first.
        chooser.findViewById(R.id.imageBack).performClick();
        assertEquals("docs", rows(chooser).get(0).split(" ")[0]);
        // Back at the root closes the chooser instead of popping.
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());

        chooser = chooser();
        // Cancel closes the chooser even from a subfolder.
        tap(chooser, "docs").findViewById(R.id.imageCancel).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void unsupportedFileToastsAndOpensNothing() {
        Activity chooser = chooser();
        // The chooser stays in front, a toast explains, and no activity was started.
        assertEquals(chooser, tap(chooser, "aaa.bin"));
        assertEquals(chooser.getString(R.string.file_not_supported_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    /** The chooser at the storage root, once the user allowed storage access. */
    private Activity chooser() {
        return host.run(host.start(new Intent(AppHost.app(), FileChooserActivity.class)), Duration.ofSeconds(1));
    }

    private Activity fromDrawer(int item) {
        return fromDrawer(host.launch(), item);
    }

    private Activity fromDrawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return host.run(main, Duration.ofSeconds(1));
    }

    /** The title in the screen's action bar. */
    private static String title(Activity chooser) {
        return ((AppCompatActivity) chooser).getSupportActionBar().getTitle().toString();
    }

    /** Each row's name and its item count or size. */
    private static List<String> rows(Activity chooser) {
        ListView list = chooser.findViewById(R.id.fileList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            FileEntry entry = (FileEntry) list.getItemAtPosition(i);
            // Keeps the details only up to their first double space, which holds the size or item
            // count, e.g. "3 MB".
            rows.add(entry.getName() + " " + entry.getDetails().split("  ")[0]);
        }
        return rows;
    }

    private Activity tap(Activity chooser, String name) {
        ListView list = chooser.findViewById(R.id.fileList);
        int row = 0;
        // Linear search for the first row whose name matches.
        while (!((FileEntry) list.getItemAtPosition(row)).getName().equals(name)) {
            row++;
        }
        // Builds the row's view through the adapter and clicks it, firing whatever listener the
        // adapter set on that view.
        list.getAdapter().getView(row, null, list).performClick();
        return host.run(chooser, Duration.ofSeconds(1));
    }
}
