// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the library is not served).
// A plain android.app.Service: an Intent started with action com.google.firebase.MESSAGING_EVENT
// (as the manifest's intent filter names it) becomes a RemoteMessage built from the intent's extras
// and is passed to onMessageReceived; action com.google.firebase.messaging.NEW_TOKEN passes its
// String extra "token" to onNewToken. Both are called on the thread that starts the service (the
// main thread). Nothing connects to a messaging server; binding is not supported.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
