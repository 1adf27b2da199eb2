// Stand-in for Firebase Storage's StorageReference (the library is not served). Only what the app
// calls: child(String) appends a path segment; getFile(File) copies the file at this reference's
// path under the local folder that the system property firebase.storage.dir (or the environment
// variable FIREBASE_STORAGE_DIR) names into the given file, and returns a finished FileDownloadTask.
// Without the setting, or when no such file exists, the task fails (its failure and complete
// listeners are told). No network is used.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    static final String DIR_PROPERTY = "firebase.storage.dir";
    static final String DIR_ENV = "FIREBASE_STORAGE_DIR";
    private final String path;

    StorageReference(String path) {
        String trimmed = path != null ? path : "";
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        this.path = trimmed;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destinationFile) {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            dir = System.getenv(DIR_ENV);
        }
        if (dir == null || dir.isEmpty()) {
            return FileDownloadTask.failed(new IllegalStateException("Storage cannot be reached (" + DIR_PROPERTY + " is not set)"));
        }
        File source = new File(dir, path);
        if (!source.isFile()) {
            return FileDownloadTask.failed(new FileNotFoundException("Object does not exist at location: " + path));
        }
        try {
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            return FileDownloadTask.failed(e);
        }
        return FileDownloadTask.succeeded(new FileDownloadTask.TaskSnapshot());
    }
}
