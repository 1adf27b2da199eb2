// Stand-in for Firebase Analytics' FirebaseAnalytics (the library is not served). Only what the app
// calls: getInstance(Context) gives one shared instance; logEvent(String, Bundle) sends nothing
// anywhere, it writes the event name and its parameters to the log (android.util.Log, tag
// "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + (params != null && !params.isEmpty() ? " " + params : ""));
    }
}
