/*
 * Injects RemoteConfigUtil with a RemoteConfigReader and an AppSettings. The untyped injectMembers
 * casts and delegates to injectFields. injectFields reads each provider once and stores the values
 * through the two static setters.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RemoteConfigUtil's injected fields from the two providers, reader first, then settings.
 */
public final class RemoteConfigUtil_MembersInjector implements MembersInjector {
    private Provider<RemoteConfigReader> remoteConfigReaderProvider;
    private Provider<AppSettings> appSettingsProvider;

    public RemoteConfigUtil_MembersInjector(Provider<RemoteConfigReader> remoteConfigReaderProvider,
            Provider<AppSettings> appSettingsProvider) {
        this.remoteConfigReaderProvider = remoteConfigReaderProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    /**
     * Plain assignment; it overwrites any earlier value and stores null as is.
     */
    public static void injectAppSettings(RemoteConfigUtil instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectRemoteConfigReader(RemoteConfigUtil instance, RemoteConfigReader remoteConfigReader) {
        instance.remoteConfigReader = remoteConfigReader;
    }

    /**
     * Each call stores whatever the providers return at that moment, so repeated injection may
     * replace both fields with different objects.
     */
    public void injectFields(RemoteConfigUtil instance) {
        injectRemoteConfigReader(instance, this.remoteConfigReaderProvider.get());
        injectAppSettings(instance, this.appSettingsProvider.get());
    }

    /**
     * Casts without a check; any other type throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((RemoteConfigUtil) instance);
    }
}
