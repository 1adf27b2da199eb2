package com.mibenor.sourcecodeviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.host.ShadowPrintingWebView;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.FileUtils;

/** J16: another app opens a source file with this one; it is copied and shown, not added to recents. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
    @Rule
    public final AppHost host = new AppHost();

    /** Sends a new file as another app's "open with" does; the home screen takes it. */
    private Activity openWith(String name, String type) throws Exception {
        File file = AppHost.write(Environment.getExternalStorageDirectory(), name, "class Main {}");
        Activity front = host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type));
        assertTrue(front instanceof MainActivity);
        return front;
    }

    /** A .kt file has no MIME type of its own: the sender says octet-stream. The copy runs on the IO thread. */
    @Test
    public void openWithShowsACopyOutsideTheRecentFiles() throws Exception {
        Activity front = host.runUntil(openWith("Main.kt", "application/octet-stream"),
                a -> !(a instanceof MainActivity), Duration.ofSeconds(10));

        assertTrue(front.getClass().getName(), front instanceof SourceCodeActivity);
        File shown = (File) front.getIntent().getSerializableExtra("file");
        assertEquals(new File(FileUtils.DEEP_LINK_DIR), shown.getParentFile());
        assertTrue(shown.getName(), shown.getName().startsWith("Main_") && shown.getName().endsWith(".kt"));
        assertEquals("class Main {}", new String(Files.readAllBytes(shown.toPath())));
        assertTrue(front.getIntent().getBooleanExtra("isComingFromDeepLink", false));
    }

    /** Android's own MIME types for .rs and .ts, and a file that another app serves as content://: each is shown. */
    @Test
    public void rustTypeScriptAndContentUrisOpenInTheViewer() throws Exception {
        for (String extension : new String[]{"rs", "ts"}) {
            assertShown(openWith("Main." + extension, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)));
        }
        Uri served = FileProvider.getUriForFile(AppHost.app(), AppHost.app().getPackageName(),
                AppHost.write(AppHost.app().getCacheDir(), "Shared.java", "class Main {}"));
        assertShown(host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(served, AppHost.app().getContentResolver().getType(served))));
    }

    private void assertShown(Activity main) {
        Activity front = host.runUntil(main, a -> !(a instanceof MainActivity), Duration.ofSeconds(10));
        assertTrue(front.getClass().getName(), front instanceof SourceCodeActivity);
        assertEquals("class Main {}", ShadowPrintingWebView.shownText(front.findViewById(R.id.source_web_view)));
    }

    /** A text file of a type the viewer doesn't list: the not-supported text, nothing opened. */
    @Test
    public void unsupportedExtensionShowsTheNotSupportedText() throws Exception {
        Activity front = host.run(openWith("table.csv", "text/csv"), Duration.ofSeconds(1));

        assertTrue(front instanceof MainActivity);
        assertEquals(front.getString(R.string.file_not_supported_msg), ShadowToast.getTextOfLatestToast());
    }
}
