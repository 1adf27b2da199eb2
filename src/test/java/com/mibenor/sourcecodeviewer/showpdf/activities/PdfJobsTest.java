/*
 * Tests the PDF screens with real PDFs written by PDFBox under FileUtils.EXTERNAL_PDF_DIR, one
 * folder each. The helpers chain: openMyPdfs reaches the folder grid from the drawer, and tap
 * clicks a cell by its label and returns the activity in front after running the host. find
 * searches view trees depth-first, and page reads the bitmap that a viewer page fragment shows.
 * awaitPages waits until the page indicator and the first and last bitmaps appear. pageImage pulls
 * a page's cached PNG path out of the map stored in the "bitmaps.xml" preferences. delete goes
 * through the info sheet and its confirmation dialog. The tests cover listing, search and delete,
 * reloading on an event, rendering and the page cache, rewriting a PDF, and sharing.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.EventMessage;
import unnamed.FileUtils;

/** J12–J14: My PDFs folders, the PDFs of a folder, the PDF viewer and its page cache, sharing a PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * Folders of converted PDFs live here, and My PDFs lists them.
     */
    private final File root = new File(FileUtils.EXTERNAL_PDF_DIR);

    /** A PDF of A6 pages, each black in a square 20–120 pt from the lower left corner. */
    private File pdf(String folder, String name, int pages) throws IOException {
        // The folder is created when missing, so any name makes a new folder.
        File file = new File(new File(root, folder), name);
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.addRect(20, 20, 100, 100);
                    content.fill();
                }
            }
            // Saved before the try closes the document.
            doc.save(file);
        }
        return file;
    }

    /** From the launcher to the home screen, then the drawer's "PDF books". */
    private Activity openMyPdfs() {
        Activity front = host.launch();
        NavigationView nav = front.findViewById(R.id.nav_view);
        ((MainActivity) front).onNavigationItemSelected(nav.getMenu().findItem(R.id.pdfBooks));
        return host.run(front, Duration.ofSeconds(3));
    }

    /** Taps the grid cell named name (or its child viewId) and follows what the tap starts. */
    private Activity tap(Activity front, String name, int viewId) {
        // The first RecyclerView found depth-first in the window's views is the grid.
        RecyclerView grid = find(front.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Only cells that are laid out are children, so a cell scrolled out of view is not
            // found.
            if (name.equals(((TextView) cell.findViewById(R.id.text)).getText().toString())) {
                (viewId == 0 ? cell : cell.findViewById(viewId)).performClick();
                return host.run(front, Duration.ofSeconds(3));
            }
        }
        // Lists the screen's texts so a failure shows what was there instead.
        throw new AssertionError(name + " not in " + AppHost.visibleTexts(front));
    }

    private static <T> T find(View view, Class<T> type) {
        // Checks the view itself before its children, and the loop stops at the first match, so
        // the result is the first match in pre-order.
        T found = type.isInstance(view) ? type.cast(view) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /** The picture the viewer shows for a page, or null while it renders. */
    private static Bitmap page(Activity viewer, int index) {
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment for page index, which must already be created.
        View page = ((FragmentActivity) viewer).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).getView();
        ImageView image = find(page.findViewById(R.id.pageRoot), ImageView.class);
        // null until the page's ImageView holds a BitmapDrawable.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private Activity awaitPages(Activity front, String indicator, int pages) {
        // Waits up to 30 s for the indicator text and for both the first and the last page to hold
        // a bitmap.
        return host.runUntil(front, a -> AppHost.visibleTexts(a).contains(indicator)
                && page(a, 0) != null && page(a, pages - 1) != null, Duration.ofSeconds(30));
    }

    /** The PNG that the stored page map names for page index. */
    private static File pageImage(String map, int index) {
        // The map holds entries like "1":"<path>". The regex swaps the whole string for the path
        // of the entry whose key is index. If the key is missing the string is left unchanged,
        // which names no existing file.
        return new File(map.replaceAll(".*\"" + index + "\":\"([^\"]*)\".*", "$1"));
    }

    /** Deletes the PDF named name from its info sheet, as a user confirms it. */
    private void delete(Activity front, String name) {
        // The cell's menu button opens the info sheet, whose delete button asks for confirmation.
        tap(front, name, R.id.menuvisible);
        ShadowDialog.getLatestDialog().findViewById(R.id.info_sheet_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.run(front, Duration.ofSeconds(1));
    }

    /** The PDF names that the list shows, sorted. */
    private static List<String> shownPdfs(Activity front) {
        // Sorted, so the comparison does not depend on the grid's order.
        return AppHost.visibleTexts(front).stream().filter(t -> t.endsWith(".pdf")).sorted().collect(Collectors.toList());
    }

    @Test
    public void myPdfsListsFoldersThenPdfsAndDeletingTheLastShowsEmpty() throws IOException {
        File hello = pdf("java", "Hello.pdf", 1);
        // Detour and Delta both match "de", which Hello does not.
        pdf("java", "Detour.pdf", 1);
        pdf("java", "Delta.pdf", 1);
        new File(root, "python").mkdirs();
        // An empty folder must still be listed; a plain file at the root must not be.
        new File(root, "notes.txt").createNewFile();

        Activity front = openMyPdfs();
        assertTrue(front.getClass().getName(), front instanceof MyPdfFolderActivity);
        List<String> texts = AppHost.visibleTexts(front);
        assertTrue(texts.toString(), texts.contains("java") && texts.contains("python") && !texts.contains("notes.txt"));
        SearchView search = front.findViewById(R.id.search_view);
        // "PY" finds python without regard to case and hides java.
        search.setQuery("PY", false);
        assertFalse(AppHost.visibleTexts(host.run(front, Duration.ofSeconds(1))).contains("java"));
        search.setQuery("", false);

        // Runs the host first so the cleared query shows java again before the tap.
        front = tap(host.run(front, Duration.ofSeconds(1)), "java", 0);
        assertTrue(front instanceof ConvertedPdfWithinFolderActivity);
        // The heading is the folder name in capitals followed by " PDFs".
        assertTrue(AppHost.visibleTexts(front).containsAll(List.of("JAVA PDFs", "Hello.pdf")));

        // A PDF deleted while the list is searched stays gone when the search is cleared.
        search = front.findViewById(R.id.search_view);
        search.setQuery("de", false);
        // Runs the host so the "de" filter applies, then deletes Detour from the filtered list.
        delete(host.run(front, Duration.ofSeconds(1)), "Detour.pdf");
        search.setQuery("", false);
        assertEquals(List.of("Delta.pdf", "Hello.pdf"), shownPdfs(host.run(front, Duration.ofSeconds(1))));

        // Deleting a search's only match keeps the search field; clearing it shows the PDFs left.
        search.setQuery("delta", false);
        delete(host.run(front, Duration.ofSeconds(1)), "Delta.pdf");
        search.setQuery("", false);
        host.run(front, Duration.ofSeconds(1));
        // The search field must still show, and the list must hold only the PDF left.
        assertTrue(search.isShown() && shownPdfs(front).equals(List.of("Hello.pdf")));

        delete(front, "Hello.pdf");
        assertFalse(hello.exists());
        // With the last PDF gone, the empty message names the folder in capitals.
        assertTrue(AppHost.visibleTexts(front).contains(front.getString(R.string.nothing_here, "JAVA", "JAVA")));
    }

    @Test
    public void myPdfsOpenedEmptyShowsFoldersLoadedLaterWithoutTheEmptyText() throws IOException {
        Activity front = openMyPdfs();
        // With no folders yet, the empty text is formatted with "PDFS".
        String empty = front.getString(R.string.folder_is_empty, "PDFS", "PDFS");
        assertTrue(AppHost.visibleTexts(front).toString(), AppHost.visibleTexts(front).contains(empty));
        pdf("java", "Hello.pdf", 1);
        // new supported types were stored (JsonFileUpdater): the folders load again
        EventBus.getDefault().post(new EventMessage(EventMessage.UPDATED_SUPPORTED_FILES_EXT));
        // After the event the folders reload, showing java, and the empty text goes away.
        List<String> texts = AppHost.visibleTexts(host.run(front, Duration.ofSeconds(1)));
        assertTrue(texts.toString(), texts.contains("java") && !texts.contains(empty));
    }

    @Test
    public void viewerRendersPagesOnceAndReopensFromCache() throws IOException {
        // Two.pdf has two pages to render. One.pdf is never opened, so it has no cached thumbnail.
        File file = pdf("java", "Two.pdf", 2);
        pdf("java", "One.pdf", 1);
        Activity folders = openMyPdfs();
        Activity list = tap(folders, "java", 0);
        // Waits for "1 / 2" and for both page bitmaps.
        Activity viewer = awaitPages(tap(list, "Two.pdf", 0), "1 / 2", 2);

        Bitmap first = page(viewer, 0);
        // On the A6 page the square spans about 0.07–0.40 of the width and, from the top,
        // 0.71–0.95 of the height. On a bitmap of the page's shape, (5,5) is blank margin, while a
        // quarter across and five sixths down lands inside the square.
        assertEquals(0xffffffff, first.getPixel(5, 5));
        assertEquals(0xff000000, first.getPixel(first.getWidth() / 4, first.getHeight() * 5 / 6));
        SharedPreferences pages = viewer.getSharedPreferences("bitmaps.xml", 0);
        // "bitmaps.xml" maps each PDF's absolute path to its page-image map; "pages_count.xml"
        // stores the page count as a string.
        String map = pages.getString(file.getAbsolutePath(), "");
        assertTrue(map, pageImage(map, 0).exists() && pageImage(map, 1).exists());
        assertEquals("2", viewer.getSharedPreferences("pages_count.xml", 0).getString(file.getAbsolutePath(), ""));

        View tip = viewer.findViewById(R.id.tip_layout);
        // The tip shows on the first open; tapping it hides it and counts the showing in
        // countInstPdfContent.
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(1, viewer.getSharedPreferences("AppPref", 0).getInt("countInstPdfContent", 0));

        View image = find(viewer.findViewById(R.id.pageRoot), ImageView.class);
        // Both events of a tap share one down time; the first tap must enter fullscreen and the
        // second leave it.
        long now = SystemClock.uptimeMillis();
        for (int tap = 1; tap <= 2; tap++) {
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            assertEquals(tap == 1, (viewer.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);
        }
        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Paging to index 1 updates the indicator to "2 / 2".
        assertTrue(AppHost.visibleTexts(host.run(viewer, Duration.ofSeconds(1))).contains("2 / 2"));

        // a second open shows the stored pages and renders only the one whose image is gone;
        // the tip stays away at its limit
        viewer.finish();
        // Committed before the reopen, so the viewer reads 3 when it starts.
        viewer.getSharedPreferences("AppPref", 0).edit().putInt("countInstPdfContent", 3).commit();
        // Removing page 2's PNG forces only that page to render again.
        assertTrue(pageImage(map, 1).delete());
        // After both pages show, this waits until the stored map names a page-1 image that exists
        // again.
        viewer = host.runUntil(awaitPages(tap(list, "Two.pdf", 0), "1 / 2", 2),
                a -> pageImage(pages.getString(file.getAbsolutePath(), ""), 1).exists(), Duration.ofSeconds(10));
        String again = pages.getString(file.getAbsolutePath(), "");
        // Page 1 keeps its cached image; page 2 gets a newly written file.
        assertEquals(pageImage(map, 0), pageImage(again, 0));
        assertNotEquals(pageImage(map, 1), pageImage(again, 1));
        assertTrue(pageImage(again, 1).exists());
        assertEquals(View.GONE, viewer.findViewById(R.id.tip_layout).getVisibility());

        // the folder's list, opened anew, shows page 1 as the PDF's thumbnail; the PDF never
        // viewed, searched into that cell, shows none
        list.finish();
        list = tap(folders, "java", 0);
        SearchView search = list.findViewById(R.id.search_view);
        search.setQuery("two", false);
        // With the search narrowed to one cell, findViewById reaches that cell's thumbnail; the
        // wait ends when it holds a bitmap.
        list = host.runUntil(list, a -> ((ImageView) a.findViewById(R.id.thumbnail))
                .getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(10));
        assertTrue(((ImageView) list.findViewById(R.id.thumbnail)).getDrawable() instanceof BitmapDrawable);
        search.setQuery("one", false);
        // The predicate is never true, so this just runs the host for the full second.
        list = host.runUntil(list, a -> false, Duration.ofSeconds(1));
        assertEquals(List.of("One.pdf"), shownPdfs(list));
        // One.pdf was never viewed, so its cell has no bitmap thumbnail.
        assertFalse(((ImageView) list.findViewById(R.id.thumbnail)).getDrawable() instanceof BitmapDrawable);
    }

    /** The source viewer's "save as PDF": the app writes the PDF and opens it in the PDF viewer. */
    private Activity saveAsPdf(File source) {
        // The source file travels as the "file" extra, which File supports because it is
        // Serializable.
        Intent open = new Intent(AppHost.app(), SourceCodeActivity.class).putExtra("file", source);
        Activity viewer = host.run(host.start(open), Duration.ofSeconds(1));
        // Fires the viewer's save-as-PDF menu action; running the host then follows it into the
        // PDF viewer.
        shadowOf(viewer).clickMenuItem(R.id.action_save_pdf);
        return host.run(viewer, Duration.ofSeconds(1));
    }

    @Test
    public void pdfWrittenAgainUnderItsNameShowsItsNewPages() throws IOException {
        File source = AppHost.write(Environment.getExternalStorageDirectory(), "Route.java", "class A {}");
        // One line of source fits on one page.
        awaitPages(saveAsPdf(source), "1 / 1", 1).finish();
        AppHost.write(source.getParentFile(), source.getName(), "class A {}\n".repeat(100));
        // The same name now holds 100 lines, which need two pages, so the viewer must show "1 / 2"
        // and not the one page it cached before.
        assertTrue(AppHost.visibleTexts(awaitPages(saveAsPdf(source), "1 / 2", 2)).contains("1 / 2"));
    }

    @Test
    public void shareSendsThePdfAsAContentUriOrSaysItCannot() throws Exception {
        // A name with a space checks that the display name survives the content URI.
        File file = pdf("md", "Route Notes_md.pdf", 1);
        Intent open = new Intent(AppHost.app(), PdfContentViewActivity.class).putExtra("file", file);
        Activity viewer = awaitPages(host.start(open), "1 / 1", 1);
        View share = viewer.findViewById(R.id.ask_ai);
        // The share button, with id ask_ai, is labelled with the share_file string.
        assertTrue(AppHost.visibleTexts(viewer).contains(viewer.getString(R.string.share_file)));

        share.performClick();
        host.run(viewer, Duration.ofSeconds(1));
        // With no app taking ACTION_SEND, sharing toasts and starts nothing outside the app.
        assertEquals(viewer.getString(R.string.unable_to_open_file), ShadowToast.getTextOfLatestToast());
        assertTrue(host.external.isEmpty());

        // a device with an app that takes shared files
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Send");
        shadowOf(viewer.getPackageManager()).addActivityIfNotPresent(mail);
        // Takes ACTION_SEND of any type in the default category, so the send intent now resolves.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "*/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(viewer.getPackageManager()).addIntentFilterForActivity(mail, filter);
        share.performClick();
        host.run(viewer, Duration.ofSeconds(1));

        // Exactly one external intent, the send itself, carrying the PDF type and read permission.
        assertEquals(1, host.external.size());
        Intent sent = host.external.get(0);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("application/pdf", sent.getType());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority equals the package name, which is how the app's FileProvider is
        // reached.
        assertEquals("content://" + viewer.getPackageName(), uri.getScheme() + "://" + uri.getAuthority());
        // the receiving app finds the file through the app's FileProvider
        try (Cursor found = viewer.getContentResolver().query(uri, null, null, null, null)) {
            // Querying the URI must give the file's display name and its byte size, as a receiving
            // app would read them.
            assertTrue(found.moveToFirst());
            assertEquals("Route Notes_md.pdf", found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
