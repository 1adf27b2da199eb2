package com.mibenor.sourcecodeviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.mibenor.sourcecodeviewer.host.AppHost;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.FileUtils;

/** J16: another app opens a source file with this one; it is copied and shown, not added to recents. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {

    /** Sends the file as another app's "open with" does; runs until the home screen is left (the copy runs on the IO thread). */
    private static Activity openWith(AppHost host, File file, String type) throws InterruptedException {
        Activity front = host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type));
        assertTrue(front instanceof MainActivity);
        for (int i = 0; i < 200 && front instanceof MainActivity; i++) {
            Thread.sleep(50);
            front = host.run(front, Duration.ofMillis(250));
        }
        return front;
    }

    /** A .kt file has no MIME type of its own: the sender says octet-stream. */
    @Test
    public void openWithShowsACopyOutsideTheRecentFiles() throws Exception {
        File source = new File(Environment.getExternalStorageDirectory(), "Main.kt");
        Files.write(source.toPath(), "class Main {}".getBytes());

        Activity front = openWith(new AppHost(), source, "application/octet-stream");

        assertTrue(front.getClass().getName(), front instanceof SourceCodeActivity);
        File shown = (File) front.getIntent().getSerializableExtra("file");
        assertEquals(new File(FileUtils.DEEP_LINK_DIR), shown.getParentFile());
        assertTrue(shown.getName(), shown.getName().startsWith("Main_") && shown.getName().endsWith(".kt"));
        assertEquals("class Main {}", new String(Files.readAllBytes(shown.toPath())));
        assertTrue(front.getIntent().getBooleanExtra("isComingFromDeepLink", false));
    }
}
