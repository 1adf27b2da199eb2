/*
 * Robolectric tests that drive the source viewer through AppHost and read back what it shows and
 * saves. Before each test, a small Java source is written to emulated external storage. Each test
 * starts SourceCodeActivity with that file as the "file" extra and runs the looper until its page
 * is filled. The display test compares the WebView's printed text with the source, or with the
 * error string for a file that does not exist. The PDF tests click the save item, run until the
 * PDF viewer is in front, read the produced PDF with PDFBox, and check the saved counter and
 * timestamp.
 */
package com.mibenor.sourcecodeviewer.sourcecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.host.ShadowPrintingWebView;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import unnamed.FileUtils;

/** J10 and J11: the source viewer shows a file's text and saves it as a PDF that then opens. */
@RunWith(RobolectricTestRunner.class)
public class SourceCodeTest {
    /**
     * The text mixes characters that HTML escaping and PDF text encoding must both carry through:
     * angle brackets, an ampersand, both quote kinds, a tab and a non-ASCII letter. The display
     * test compares it exactly, so any altered character fails.
     */
    private static final String SOURCE = "class Tags<T> {\n\tboolean b = 1 < 2 && \"x\" != 'y'; // café\n}\n";
    /**
     * The rule supplies start, run, launch and write; run advances the given activity for a
     * duration and returns whichever activity is then in front.
     */
    @Rule
    public final AppHost host = new AppHost();
    private File file;

    @Before
    public void source() throws IOException {
        // The file is rewritten before every test, and its name Tags.java fixes the PDF path
        // checked later.
        file = AppHost.write(Environment.getExternalStorageDirectory(), "Tags.java", SOURCE);
    }

    @Test
    public void showsTheFileAsItIsOrTheErrorText() {
        // Exact equality, so escaping must round-trip every character of SOURCE, including the
        // trailing newline.
        assertEquals(SOURCE, ShadowPrintingWebView.shownText(page(open(file))));

        // Gone.java sits beside Tags.java but is never written, so loading fails and the page must
        // show the localized error text instead.
        Activity missing = open(new File(file.getParent(), "Gone.java"));
        assertEquals(missing.getString(R.string.unable_to_open_file), ShadowPrintingWebView.shownText(page(missing)));
    }

    @Test
    public void savesPdfOfTheSourceAndOpensIt() throws IOException {
        Activity viewer = open(file);

        shadowOf(viewer).clickMenuItem(R.id.action_save_pdf);
        // One second lets the conversion finish and the PDF viewer start on top of the source
        // viewer.
        Activity front = host.run(viewer, Duration.ofSeconds(1));

        // The extension picks the subfolder and the dot becomes an underscore: Tags.java gives
        // java/Tags_java.pdf.
        File pdf = new File(FileUtils.EXTERNAL_PDF_DIR, "java/Tags_java.pdf");
        assertTrue(front instanceof PdfContentViewActivity);
        assertEquals(pdf, front.getIntent().getSerializableExtra("file"));
        try (PDDocument document = PDDocument.load(pdf)) {
            // The expected text starts after the tab, so the check holds however the tab is laid
            // out in the PDF.
            assertTrue(new PDFTextStripper().getText(document).contains("boolean b = 1 < 2 && \"x\" != 'y'; // café"));
        }
        // The app starts fresh under the rule, so one save gives a count of exactly 1.
        assertEquals(1, ((SourceCodeActivity) viewer).featureHost.prefs.getPdfConvertedCount());
        // The default of 0 stands for never saved, so any positive value proves the save wrote the
        // time.
        assertTrue(viewer.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getLong("timestampLastPdfConverted", 0) > 0);
    }

    @Test
    public void rewardVideoRunsBeforeThePdfWhenRemoteConfigSaysSo() throws IOException {
        // Both flags are set, so the reward video path is taken on save.
        remoteConfig("{\"isViewRewardVideoPdfCon\": true, \"isRewardAdE\": true}");
        Activity viewer = open(file);

        shadowOf(viewer).clickMenuItem(R.id.action_save_pdf);
        // Right after the click, no activity has been started yet: the video comes first, and the
        // PDF viewer appears only once the host runs.
        assertNull(shadowOf(viewer).peekNextStartedActivity());
        assertTrue(host.run(viewer, Duration.ofSeconds(1)) instanceof PdfContentViewActivity);
    }

    /** The viewer as FileNavigator.openSourceCode starts it, once its page is set. */
    private Activity open(File source) {
        Intent intent = new Intent(AppHost.app(), SourceCodeActivity.class).putExtra("file", source);
        // One second of running lets the activity load the file into its page before the test
        // reads it.
        return host.run(host.start(intent), Duration.ofSeconds(1));
    }

    private static WebView page(Activity viewer) {
        return viewer.findViewById(R.id.source_web_view);
    }

    /** New values from the remote configuration service, fetched and activated. */
    private static void remoteConfig(String json) throws IOException {
        File values = File.createTempFile("remote", ".json");
        values.deleteOnExit();
        // The system property points the remote config at the temporary JSON file, which is
        // deleted when the JVM exits.
        System.setProperty("remote.config.file", AppHost.write(values.getParentFile(), values.getName(), json).getPath());
        // A cache expiration of 0 forces the fetch. Activate, which must come after it, makes the
        // fetched values the ones the app reads.
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activate();
    }
}
