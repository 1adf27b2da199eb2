/*
 * Turns each system connectivity broadcast into an in-process broadcast "internetStatusChange"
 * whose boolean extra "internetStatus" holds the result of NetworkChecker.isNetworkAvailable.
 */
package com.mibenor.sourcecodeviewer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.NetworkChecker;

/**
 * Broadcast Listener for detecting network status change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean status = NetworkChecker.isNetworkAvailable(context);
        Intent internetIntent = new Intent("internetStatusChange");
        internetIntent.putExtra("internetStatus", status);
        // LocalBroadcastManager delivers only to receivers registered through it inside this app's
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(internetIntent);
    }
}
