package com.mibenor.sourcecodeviewer.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * Runs the app in its host, Robolectric, the way Android starts it (README: "How the app starts").
 * Not part of the default test run: `mvn -B test -Dtest=StartApp [-Dapp.file=PATH]`.
 * Without a file it starts the launcher activity; with one it sends the file with ACTION_VIEW to the
 * activity whose manifest filter takes it, as Android's "open with" does. Prints the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppHost host = new AppHost();
        String path = System.getProperty("app.file", "");
        Intent intent;
        if (path.isEmpty()) {
            intent = AppHost.launcherIntent();
        } else {
            File file = new File(path).getAbsoluteFile();
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "text/plain" : type);
        }
        Activity front = host.run(host.start(intent), Duration.ofSeconds(10));
        System.out.println("== screen: " + front.getClass().getName());
        System.out.println("== title: " + front.getTitle());
        for (String text : AppHost.visibleTexts(front)) {
            System.out.println("  " + text);
        }
    }
}
