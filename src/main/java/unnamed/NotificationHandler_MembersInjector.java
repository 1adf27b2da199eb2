package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHandler_MembersInjector implements MembersInjector<NotificationHandler> {
    private Provider<CampaignDialog> campaignDialogProvider;
    private Provider<AppSettings> eventTrackerProvider;
    private Provider<Resources> resourcesProvider;

    public NotificationHandler_MembersInjector(Provider<CampaignDialog> campaignDialogProvider,
            Provider<AppSettings> eventTrackerProvider, Provider<Resources> resourcesProvider) {
        this.campaignDialogProvider = campaignDialogProvider;
        this.eventTrackerProvider = eventTrackerProvider;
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
        injectEventTracker(instance, eventTrackerProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    public static void injectCampaignDialog(NotificationHandler instance, CampaignDialog campaignDialog) {
        instance.campaignDialog = campaignDialog;
    }

    public static void injectEventTracker(NotificationHandler instance, AppSettings eventTracker) {
        instance.appSettings = eventTracker;
    }

    public static void injectResources(NotificationHandler instance, Resources resources) {
        instance.resources = resources;
    }
}
