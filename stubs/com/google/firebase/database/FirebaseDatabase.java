// Stand-in for Firebase Realtime Database's FirebaseDatabase (the library is not served). Only what
// the app calls: getInstance() gives one shared instance; getReferenceFromUrl(url) gives a
// DatabaseReference whose location is the URL's path (host and scheme are not checked). Data comes
// from a local JSON document, never from the network: see DatabaseReference.
package com.google.firebase.database;

import android.net.Uri;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(Uri.parse(url != null ? url : "").getPath());
    }
}
