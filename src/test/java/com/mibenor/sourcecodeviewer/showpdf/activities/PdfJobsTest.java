package com.mibenor.sourcecodeviewer.showpdf.activities;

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
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import unnamed.FileUtils;

/** J12–J14: My PDFs folders, the PDFs of a folder, the PDF viewer and its page cache, sharing a PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    private final AppHost host = new AppHost();
    private final File root = new File(FileUtils.EXTERNAL_PDF_DIR);

    @Before
    public void emptyPdfFolder() throws IOException {
        // the folder's path is fixed on first use, so files of an earlier test may still be there
        if (root.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(root.toPath())) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    /** A PDF of A6 pages, each black in a square 20–120 pt from the lower left corner. */
    public static File pdf(File dir, String name, int pages) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.addRect(20, 20, 100, 100);
                    content.fill();
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** From the launcher to the home screen, then the drawer's "PDF books". */
    private Activity openMyPdfs() {
        Activity front = host.run(host.start(AppHost.launcherIntent()), Duration.ofSeconds(10));
        NavigationView nav = front.findViewById(R.id.nav_view);
        ((MainActivity) front).onNavigationItemSelected(nav.getMenu().findItem(R.id.pdfBooks));
        return host.run(front, Duration.ofSeconds(3));
    }

    /** Taps the grid cell named name (or its child viewId) and follows what the tap starts. */
    private Activity tap(Activity front, String name, int viewId) {
        RecyclerView grid = find(front.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.text)).getText().toString())) {
                (viewId == 0 ? cell : cell.findViewById(viewId)).performClick();
                return host.run(front, Duration.ofSeconds(3));
            }
        }
        throw new AssertionError(name + " not in " + AppHost.visibleTexts(front));
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picture shown for a page of the viewer, or null while it renders. */
    static Bitmap page(Activity viewer, int index) {
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        View page = ((FragmentActivity) viewer).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).getView();
        ImageView image = find(page.findViewById(R.id.pageRoot), ImageView.class);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /** Runs until the viewer shows the indicator text and the first page. */
    public static Activity awaitPages(AppHost host, Activity front, String indicator) {
        return host.runUntil(front, a -> AppHost.visibleTexts(a).contains(indicator) && page(a, 0) != null,
                Duration.ofSeconds(30));
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void myPdfsListsFoldersThenPdfsAndDeletingTheLastShowsEmpty() throws IOException {
        File hello = pdf(new File(root, "java"), "Hello.pdf", 1);
        new File(root, "python").mkdirs();
        new File(root, "notes.txt").createNewFile();

        Activity front = openMyPdfs();
        assertTrue(front.getClass().getName(), front instanceof MyPdfFolderActivity);
        List<String> texts = AppHost.visibleTexts(front);
        assertTrue(texts.toString(), texts.contains("java") && texts.contains("python") && !texts.contains("notes.txt"));
        ((SearchView) front.findViewById(R.id.search_view)).setQuery("PY", false);
        assertFalse(AppHost.visibleTexts(host.run(front, Duration.ofSeconds(1))).contains("java"));
        ((SearchView) front.findViewById(R.id.search_view)).setQuery("", false);

        front = tap(host.run(front, Duration.ofSeconds(1)), "java", 0);
        assertTrue(front instanceof ConvertedPdfWithinFolderActivity);
        assertTrue(AppHost.visibleTexts(front).containsAll(List.of("JAVA PDFs", "Hello.pdf")));

        tap(front, "Hello.pdf", R.id.menuvisible);
        ShadowDialog.getLatestDialog().findViewById(R.id.info_sheet_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.run(front, Duration.ofSeconds(1));

        assertFalse(hello.exists());
        assertTrue(AppHost.visibleTexts(front).toString(), AppHost.visibleTexts(front).contains(
                front.getString(R.string.nothing_here, "JAVA", "JAVA")));
    }

    @Test
    public void viewerRendersPagesOnceAndReopensFromCache() throws IOException {
        File file = pdf(new File(root, "java"), "Two.pdf", 2);
        Activity folders = openMyPdfs();
        Activity list = tap(folders, "java", 0);
        Activity viewer = awaitPages(host, tap(list, "Two.pdf", 0), "1 / 2");

        Bitmap first = page(viewer, 0);
        assertEquals(0xffffffff, first.getPixel(5, 5));
        assertEquals(0xff000000, first.getPixel(first.getWidth() / 4, first.getHeight() * 5 / 6));
        SharedPreferences pages = viewer.getSharedPreferences("bitmaps.xml", 0);
        String map = pages.getString(file.getAbsolutePath(), "");
        assertTrue(map, map.contains("\"0\":") && map.contains("\"1\":"));
        assertEquals("2", viewer.getSharedPreferences("pages_count.xml", 0).getString(file.getAbsolutePath(), ""));

        // the tip shows below its limit; a tap on it closes it and counts it
        View tip = viewer.findViewById(R.id.tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(1, viewer.getSharedPreferences("AppPref", 0).getInt("countInstPdfContent", -1));

        // a tap on a page toggles full screen
        View image = find(viewer.findViewById(R.id.pageRoot), ImageView.class);
        touch(image);
        assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        touch(image);
        assertEquals(0, viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppHost.visibleTexts(host.run(viewer, Duration.ofSeconds(1))).contains("2 / 2"));

        // a second open shows the stored pages, renders none again, and the tip is at its limit
        viewer.finish();
        viewer.getSharedPreferences("AppPref", 0).edit().putInt("countInstPdfContent", 3).commit();
        viewer = awaitPages(host, tap(list, "Two.pdf", 0), "1 / 2");
        assertEquals(map, pages.getString(file.getAbsolutePath(), ""));
        assertEquals(View.GONE, viewer.findViewById(R.id.tip_layout).getVisibility());

        // the folder's list, opened anew, shows page 1 as the PDF's thumbnail
        list.finish();
        list = host.runUntil(tap(folders, "java", 0), a -> ((ImageView) a.findViewById(R.id.thumbnail))
                .getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(10));
        assertTrue(((ImageView) list.findViewById(R.id.thumbnail)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aPageImageGoneFromTheCacheIsRenderedAgain() throws IOException {
        File file = pdf(new File(root, "java"), "One.pdf", 1);
        Intent open = new Intent(AppHost.app(), PdfContentViewActivity.class).putExtra("file", file);
        Activity viewer = awaitPages(host, host.start(open), "1 / 1");
        SharedPreferences pages = viewer.getSharedPreferences("bitmaps.xml", 0);
        String map = pages.getString(file.getAbsolutePath(), "");
        assertTrue(map, pageFile(map).delete());

        viewer.finish();
        viewer = host.runUntil(host.start(open), a -> pageFile(pages.getString(file.getAbsolutePath(), "")).exists(),
                Duration.ofSeconds(30));
        assertNotEquals(map, pages.getString(file.getAbsolutePath(), ""));
        assertTrue(AppHost.visibleTexts(awaitPages(host, viewer, "1 / 1")).toString(), page(viewer, 0) != null);
    }

    static File pageFile(String map) {
        return new File(map.replaceAll(".*\"0\":\"([^\"]*)\".*", "$1"));
    }

    @Test
    public void shareSendsThePdfAsAContentUriOrSaysItCannot() throws Exception {
        File file = pdf(new File(root, "java"), "One.pdf", 1);
        Intent open = new Intent(AppHost.app(), PdfContentViewActivity.class).putExtra("file", file);
        Activity viewer = awaitPages(host, host.start(open), "1 / 1");
        View share = viewer.findViewById(R.id.ask_ai);
        assertTrue(AppHost.visibleTexts(viewer).contains(viewer.getString(R.string.share_file)));

        share.performClick();
        host.run(viewer, Duration.ofSeconds(1));
        assertEquals(viewer.getString(R.string.unable_to_open_file), ShadowToast.getTextOfLatestToast());
        assertTrue(host.external.isEmpty());

        // a device with an app that takes shared files
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Send");
        ShadowPackageManager packages = shadowOf(viewer.getPackageManager());
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        packages.addIntentFilterForActivity(mail, filter);
        share.performClick();
        host.run(viewer, Duration.ofSeconds(1));

        Intent sent = host.external.get(0);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("application/pdf", sent.getType());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(viewer.getPackageName(), uri.getAuthority());
        // the receiving app finds the file through the app's FileProvider
        try (Cursor found = viewer.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(found.moveToFirst());
            assertEquals("One.pdf", found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
