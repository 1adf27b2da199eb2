// Stand-in for Firebase Realtime Database's DatabaseReference (the library is not served). Only what
// the app calls: addValueEventListener(listener) reads the local JSON document that the system
// property firebase.database.file (or the environment variable FIREBASE_DATABASE_FILE) names, takes
// the node at this reference's path (the root for "/"; a path the document lacks gives a snapshot
// whose value is null) and answers the listener once, on the main thread, with onDataChange.
// Without the setting, or when the document cannot be read, the listener gets onCancelled with a
// DatabaseError, as when the service cannot be reached. The document is read once per listener;
// later changes to the file are not watched.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    static final String FILE_PROPERTY = "firebase.database.file";
    static final String FILE_ENV = "FIREBASE_DATABASE_FILE";
    private final String path;

    DatabaseReference(String path) {
        this.path = path != null ? path : "";
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            file = System.getenv(FILE_ENV);
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        if (file == null || file.isEmpty()) {
            final DatabaseError error = new DatabaseError("The database service cannot be reached (" + FILE_PROPERTY + " is not set)");
            mainThread.post(() -> listener.onCancelled(error));
            return listener;
        }
        JsonElement node;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
            for (String child : path.split("/")) {
                if (child.isEmpty()) {
                    continue;
                }
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(child) : null;
            }
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("The database document " + file + " cannot be read: " + e);
            mainThread.post(() -> listener.onCancelled(error));
            return listener;
        }
        final DataSnapshot snapshot = new DataSnapshot(node != null ? node : JsonNull.INSTANCE);
        mainThread.post(() -> listener.onDataChange(snapshot));
        return listener;
    }
}
