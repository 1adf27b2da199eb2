package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /** A text file of a type the viewer doesn't list: the not-supported text, nothing opened. */
    @Test
    public void unsupportedExtensionShowsTheNotSupportedText() throws Exception {
        File table = new File(Environment.getExternalStorageDirectory(), "table.csv");
        Files.write(table.toPath(), "a,b".getBytes());

        AppHost host = new AppHost();
        Activity front = host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(table), "text/csv"));
        front = host.run(front, Duration.ofSeconds(1));

        assertTrue(front instanceof MainActivity);
        assertEquals(front.getString(R.string.file_not_supported_msg), ShadowToast.getTextOfLatestToast());
    }
}
