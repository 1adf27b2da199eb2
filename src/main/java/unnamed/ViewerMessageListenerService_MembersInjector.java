package unnamed;

import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the service's AppSettings and NotificationHandler fields, reading each provider once per
 * injection.
 */
public final class ViewerMessageListenerService_MembersInjector implements MembersInjector<ViewerMessageListenerService> {
    private Provider<AppSettings> eventTrackerProvider;
    private Provider<NotificationHandler> notificationHandlerProvider;

    public ViewerMessageListenerService_MembersInjector(Provider<AppSettings> eventTrackerProvider,
            Provider<NotificationHandler> notificationHandlerProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.notificationHandlerProvider = notificationHandlerProvider;
    }

    @Override
    public void injectMembers(ViewerMessageListenerService instance) {
        injectFields(instance);
    }

    public void injectFields(ViewerMessageListenerService instance) {
        // The two steps set independent fields, so their order is not significant.
        injectEventTracker(instance, eventTrackerProvider.get());
        injectNotificationHandler(instance, notificationHandlerProvider.get());
    }

    public static void injectEventTracker(ViewerMessageListenerService instance, AppSettings eventTracker) {
        instance.appSettings = eventTracker;
    }

    public static void injectNotificationHandler(ViewerMessageListenerService instance, NotificationHandler notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }
}
