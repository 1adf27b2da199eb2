/*
 * Copies an AppSettings and a NotificationHandler into a ViewerMessageListenerService that was
 * created outside this class, under Dagger's MembersInjector contract. injectMembers hands off to
 * injectFields, which asks each Provider for a value at call time and passes it to the matching
 * static setter.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the service's AppSettings and NotificationHandler fields, reading each provider once per
 * injection.
 */
public final class ViewerMessageListenerService_MembersInjector implements MembersInjector<ViewerMessageListenerService> {
    /**
     * Held for the injector's whole life; whether get returns a fresh or a shared object is up to
     * each provider.
     */
    private Provider<AppSettings> appSettingsProvider;
    private Provider<NotificationHandler> notificationHandlerProvider;

    public ViewerMessageListenerService_MembersInjector(Provider<AppSettings> appSettingsProvider,
            Provider<NotificationHandler> notificationHandlerProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.notificationHandlerProvider = notificationHandlerProvider;
    }

    @Override
    public void injectMembers(ViewerMessageListenerService instance) {
        injectFields(instance);
    }

    public void injectFields(ViewerMessageListenerService instance) {
        // The two steps set independent fields, so their order is not significant.
        injectAppSettings(instance, appSettingsProvider.get());
        injectNotificationHandler(instance, notificationHandlerProvider.get());
    }

    /**
     * Static, so code that already holds a value can set the field without building an injector;
     * the field is written directly, so it must be visible from this package.
     */
    public static void injectAppSettings(ViewerMessageListenerService instance,
            AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectNotificationHandler(ViewerMessageListenerService instance, NotificationHandler notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }
}
