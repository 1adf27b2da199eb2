// Stand-in for Firebase Storage's FirebaseStorage (the library is not served). Only what the app
// calls: getInstance() gives one shared instance; getReferenceFromUrl(url) gives a StorageReference
// whose path is the URL's path (the bucket, i.e. the host, is not used). Files come from a local
// folder, never from the network: see StorageReference.getFile.
package com.google.firebase.storage;

import android.net.Uri;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(Uri.parse(url != null ? url : "").getPath());
    }
}
