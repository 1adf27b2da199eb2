// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the library is not served). Only what
// the app calls: getInstance() gives one shared instance; subscribeToTopic(String) contacts no
// server, notes the topic in the log (android.util.Log, tag "FirebaseMessaging") and returns an
// already successful Task<Void> (play-services-tasks' Tasks.forResult(null)).
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i(TAG, "subscribed to topic " + topic);
        return Tasks.forResult(null);
    }
}
