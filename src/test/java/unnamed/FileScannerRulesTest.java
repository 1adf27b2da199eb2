package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The rules the file lists rest on: which files match a type, where the types come from, recents. */
@RunWith(RobolectricTestRunner.class)
public class FileScannerRulesTest {
    private final File dir = new File(AppHost.app().getFilesDir(), "scan");

    private File put(String name) throws Exception {
        return AppHost.write(dir, name, "x");
    }

    private Set<String> scan(String extension) throws Exception {
        SupportedFileType type = null;
        for (SupportedFileType each : new FileScanner2().getSupportedFileTypes()) {
            type = extension.equals(each.getExtensionName()) ? each : type;
        }
        Set<String> names = new TreeSet<>();
        boolean[] done = {false};
        new FileScanner2().scanFilesByType(type, dir, false, false, new Observer<File>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(File file) { names.add(file.getName()); }
            public void onError(Throwable e) { done[0] = true; }
            public void onComplete() { done[0] = true; }
        });
        for (int i = 0; i < 400 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return names;
    }

    @Test
    public void typeMatchesItsExtensionsInAnyCaseAndSkipsHiddenFiles() throws Exception {
        for (String name : new String[] {"A.KT", "b.kts", "sub/c.kt", "d.ktx", ".e.kt", ".nomedia", "F.Java", "g"}) {
            put(name);
        }
        assertEquals(new TreeSet<>(List.of("A.KT", "b.kts", "c.kt")), scan("kt"));
        assertEquals(Set.of("F.Java"), scan("java"));
    }

    @Test
    public void typesComeFromServerJsonElseAsset() {
        assertEquals("java", new FileScanner2().getSupportedFileTypes().get(0).getExtensionName());
        new AppSettings(AppHost.app()).setFileJsonFromServer("supportedFileExt",
                "{\"supportedFiles\":[{\"extensionName\":\"zig\",\"fileType\":\"Zig\"}]}");
        List<SupportedFileType> types = new FileScanner2().getSupportedFileTypes();
        assertEquals(1, types.size());
        assertEquals("Zig", types.get(0).getFileType());
    }

    @Test
    public void recentsAreExistingFilesNewestFirstAtMostTen() throws Exception {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            String path = i == 5 ? new File(dir, "gone.java").getPath() : put(i + ".java").getPath();
            entries.add(new Gson().toJson(new RecentFile(path, "f", 1_700_000_000_000L + (i * 7) % 11)));
        }
        StoreRegistry.getInstance().getPrimaryStore().putString2("recents.xml", UiUtils.joinStrings(entries));
        RecentFilesManager recents = new RecentFilesManager();
        List<RecentFile> list = recents.getRecentFiles();
        assertEquals(10, list.size());
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).getLastUsedTimestamp() > list.get(i).getLastUsedTimestamp());
        }
        String oldest = list.get(9).getFilePath();
        String added = put("new.java").getPath();
        recents.addRecentFile("new.java", added);
        for (int i = 0; i < 400 && !recents.getRecentFiles().get(0).getFilePath().equals(added); i++) {
            Thread.sleep(10);
        }
        list = recents.getRecentFiles();
        assertEquals(added, list.get(0).getFilePath());
        assertEquals(10, list.size());
        assertFalse(list.contains(new RecentFile(oldest)));
    }
}
