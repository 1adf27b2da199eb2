/*
 * Tests for the rules the file lists rest on: matching files to a type, loading the type list from
 * server JSON or the bundled asset, trimming the temp folder, and keeping recents. Files are
 * written under the app's "scan" directory. Scans report through an RxJava Observer, which names()
 * collects while polling up to 400 times 10 ms. Each poll idles the main looper so callbacks
 * posted there run, and the scan must end in completion, not an error.
 */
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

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
        // The last type whose extension name equals the argument wins; the type stays null if none
        // matches.
        SupportedFileType type = null;
        for (SupportedFileType each : new SupportedFilesScanner().getSupportedFileTypes()) {
            type = extension.equals(each.getExtensionName()) ? each : type;
        }
        // The copy is effectively final, so the lambda can capture it.
        SupportedFileType found = type;
        return names(observer -> new SupportedFilesScanner().scanFilesByType(found, dir, false, false, observer));
    }

    /** The names of the files that a scan delivers; the scan must complete, not fail. */
    private static Set<String> names(Consumer<Observer<File>> scan) throws Exception {
        Set<String> names = new TreeSet<>();
        // A one-element array, so the anonymous observer can record either the error or the marker
        // "complete".
        Object[] end = {null};
        scan.accept(new Observer<File>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(File file) { names.add(file.getName()); }
            public void onError(Throwable e) { end[0] = e; }
            public void onComplete() { end[0] = "complete"; }
        });
        // At most about 4 seconds of waiting.
        for (int i = 0; i < 400 && end[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failed scan leaves the throwable here, so this assertion fails and shows it.
        assertEquals("complete", end[0]);
        return names;
    }

    @Test
    public void typeMatchesItsExtensionsInAnyCaseAndSkipsHiddenFiles() throws Exception {
        // c.kt is in a subfolder, .e.kt and .nomedia are hidden, d.ktx has the wrong extension,
        // and g has none.
        for (String name : new String[] {"A.KT", "b.kts", "sub/c.kt", "d.ktx", ".e.kt", ".nomedia", "F.Java", "g"}) {
            put(name);
        }
        // The kt type also covers kts, matches any letter case, and descends into folders; only
        // A.KT, b.kts and c.kt match.
        assertEquals(new TreeSet<>(List.of("A.KT", "b.kts", "c.kt")), scan("kt"));
        assertEquals(Set.of("F.Java"), scan("java"));
    }

    @Test
    public void typesComeFromServerJsonElseAsset() {
        // With no server JSON stored, the list comes from the asset, whose first entry is java.
        assertEquals("java", new SupportedFilesScanner().getSupportedFileTypes().get(0).getExtensionName());
        new AppSettings(AppHost.app()).setFileJsonFromServer("supportedFileExt",
                "{\"supportedFiles\":[{\"extensionName\":\"zig\",\"fileType\":\"Zig\"}]}");
        List<SupportedFileType> types = new SupportedFilesScanner().getSupportedFileTypes();
        // Server JSON replaces the asset list entirely: one entry in, one type out.
        assertEquals(1, types.size());
        assertEquals("Zig", types.get(0).getFileType());
    }

    @Test
    public void storageThatCannotBeListedScansEmpty() throws Exception {
        FileScanner scanner = new FileScanner();
        // no storage mounted: its root lists as null
        ShadowEnvironment.setExternalStorageDirectory(new File(dir, "unmounted").toPath());
        assertEquals(Set.of(), names(observer -> scanner.scanFiles("java", false, observer, false)));
    }

    @Test
    public void typesWithoutListOrExtensionNameGiveExtensions() {
        AppSettings settings = new AppSettings(AppHost.app());
        // JSON without a supportedFiles array gives an empty extension list, not a failure.
        settings.setFileJsonFromServer("supportedFileExt", "{}");
        assertEquals(List.of(), new SupportedFilesScanner().getExtensionList());
        // Make has no extensionName and takes its extensions from multiExt, split on commas; zig
        // uses its extensionName. Order is kept: mk, mak, zig.
        settings.setFileJsonFromServer("supportedFileExt", "{\"supportedFiles\":[{\"fileType\":\"Make\",\"isFileExtSupported\":true,"
                + "\"isContainMultiExt\":true,\"multiExt\":\"mk,mak\"},{\"extensionName\":\"zig\",\"fileType\":\"Zig\",\"isFileExtSupported\":true}]}");
        SupportedFilesScanner scanner = new SupportedFilesScanner();
        List<SupportedFileType> types = scanner.getSupportedFileTypes();
        // The two parsed types must compare unequal.
        assertFalse(types.get(0).equals(types.get(1)));
        assertEquals(List.of("mk", "mak", "zig"), scanner.getExtensionList());
    }

    @Test
    public void trimmingTempFolderDeletesAllButTenNewestAndKeptFile() throws Exception {
        File temp = FileUtils.getTempFolder(AppHost.app());
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            files.add(AppHost.write(temp, i + ".png", "x"));
            // The modification times run from 12 minutes ago for file 0 to 1 minute ago for file
            // 11, so a lower index means older.
            files.get(i).setLastModified(System.currentTimeMillis() - (12 - i) * 60_000L);
        }
        FileUtils.keepTempFile(AppHost.app(), files.get(0).getAbsolutePath());
        // Keeping file 0 trims to the ten newest plus the kept one: files 2 to 11 and 0 stay, and
        // file 1, the oldest unkept, is deleted.
        assertTrue(files.get(0).exists() && !files.get(1).exists() && files.get(2).exists());
        FileUtils.trimTempFolder(AppHost.app());
        // A plain trim no longer spares file 0, leaving exactly ten.
        assertFalse(files.get(0).exists());
        assertEquals(10, temp.list().length);
    }

    @Test
    public void recentsAreExistingFilesNewestFirstAtMostTen() throws Exception {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Entry 5 names a file that is never written.
            String path = i == 5 ? new File(dir, "gone.java").getPath() : put(i + ".java").getPath();
            // (i * 7) % 11 for i from 0 to 10 gives 0, 7, 3, 10, 6, 2, 9, 5, 1, 8, 4: all distinct
            // and out of order, so the sort can be checked strictly.
            entries.add(new Gson().toJson(new RecentFile(path, "f", 1_700_000_000_000L + (i * 7) % 11)));
        }
        StoreRegistry.getInstance().getRecentsStore().putString("recents.xml", UiUtils.joinStrings(entries));
        RecentFilesManager recents = new RecentFilesManager();
        List<RecentFile> list = recents.getRecentFiles();
        // Eleven entries minus the missing file leave ten, in strictly descending timestamp order.
        assertEquals(10, list.size());
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).getLastUsedTimestamp() > list.get(i).getLastUsedTimestamp());
        }
        String oldest = list.get(9).getFilePath();
        String added = put("new.java").getPath();
        // The add finishes later, so the loop polls up to about 4 seconds until the new path is
        // first.
        recents.addRecentFile("new.java", added);
        for (int i = 0; i < 400 && !recents.getRecentFiles().get(0).getFilePath().equals(added); i++) {
            Thread.sleep(10);
        }
        list = recents.getRecentFiles();
        assertEquals(added, list.get(0).getFilePath());
        assertEquals(10, list.size());
        // With the list already at ten, the new entry pushes out the oldest; the check compares
        // with a RecentFile built from its path alone.
        assertFalse(list.contains(new RecentFile(oldest)));
    }
}
