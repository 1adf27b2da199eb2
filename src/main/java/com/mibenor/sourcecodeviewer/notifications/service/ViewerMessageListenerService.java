/*
 * Handles Firebase Cloud Messaging callbacks. Every incoming message is logged and counted as an
 * analytics event. Only a message with a data payload is turned into PushNotificationData through
 * notificationHandler.parseMap and shown as a system notification, so a notification-only payload
 * is just logged. New registration tokens are stored in appSettings under "notificationToken".
 */
package com.mibenor.sourcecodeviewer.notifications.service;

import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppSettings;
import unnamed.Logger;
import unnamed.NotificationHandler;
import unnamed.PushNotificationData;

public class ViewerMessageListenerService extends FirebaseMessagingService {

    private static final String TAG = ViewerMessageListenerService.class.getSimpleName();
    @Inject
    public NotificationHandler notificationHandler;
    @Inject
    public AppSettings appSettings;

    /**
     * Injection happens in the constructor, so the fields are set before the service receives any
     * message or token callback.
     */
    public ViewerMessageListenerService() {
        AppClass.getComponent().inject(this);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param pushNotificationData FCM message body received.
     */
    private void sendNotification(PushNotificationData pushNotificationData) {

        Logger.trace("sendNotification : ", "start");
        String channelId = getString(R.string.notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(pushNotificationData.getTitle())
                        .setContentText(pushNotificationData.getContent())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotificationData.getContent())).setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true).setSound(defaultSoundUri)
                        .setContentIntent(NotificationHandler.createContentIntent(this, pushNotificationData));

        // The channel must exist before notify; from Android 8.0 onwards, a notification on an
        // unknown channel is not shown.
        NotificationManager notificationManager = NotificationHandler.getOrCreateChannel(this, pushNotificationData);
        // A fixed id makes each new notification replace the previous one if that one is still
        // shown.
        notificationManager.notify(12345, notificationBuilder.build());
        Logger.trace("sendNotification : ", "end");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.log(TAG, "From: " + remoteMessage.getFrom());
        // Logged for every message, before either payload is checked.
        AnalyticsEvents.logNotificationEvent("RecAppForeground");

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.log(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.log(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(notificationHandler.parseMap(remoteMessage.getData()));
        }

        Logger.trace(TAG, "onMessageReceived : end");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log("Token : ", token);
        // The token is stored only when injection has set appSettings; otherwise it is only
        // logged.
        if (appSettings != null)
            appSettings.setStringPref("notificationToken", token);
    }
}
