package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Test helper: the stand-ins' settings (see README), placed by a test and cleared after it. */
final class StandIns {
    private StandIns() {
    }

    static void set(String property, File value) {
        System.setProperty(property, value.getPath());
    }

    static File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static void clear() {
        for (String property : List.of("remote.config.file", "firebase.database.file", "firebase.storage.dir", "ads.no.fill")) {
            System.clearProperty(property);
        }
        // the remote values outlive the test in this process: publish none again
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activate();
    }
}
