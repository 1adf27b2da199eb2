/*
 * Sets a NotificationHandler's campaignDialog, appSettings and resources fields, each from its own
 * provider. Because this class implements the typed MembersInjector<NotificationHandler>,
 * injectMembers takes the handler directly and delegates to injectFields, which reads the three
 * providers in field order. The static setters store their argument unchanged and can be used on
 * their own.
 */
package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHandler_MembersInjector implements MembersInjector<NotificationHandler> {
    private Provider<CampaignDialog> campaignDialogProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<Resources> resourcesProvider;

    public NotificationHandler_MembersInjector(Provider<CampaignDialog> campaignDialogProvider,
            Provider<AppSettings> appSettingsProvider, Provider<Resources> resourcesProvider) {
        this.campaignDialogProvider = campaignDialogProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(NotificationHandler instance) {
        injectFields(instance);
    }

    public void injectFields(NotificationHandler instance) {
        // Whether handlers share one CampaignDialog depends on the scope of that provider's
        // binding.
        injectCampaignDialog(instance, campaignDialogProvider.get());
        // If a provider throws here, campaignDialog is already set and resources is not yet set.
        injectAppSettings(instance, appSettingsProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    public static void injectCampaignDialog(NotificationHandler instance, CampaignDialog campaignDialog) {
        instance.campaignDialog = campaignDialog;
    }

    public static void injectAppSettings(NotificationHandler instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectResources(NotificationHandler instance, Resources resources) {
        instance.resources = resources;
    }
}
