package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDialog_MembersInjector implements MembersInjector<CampaignDialog> {
    private Provider<PlayStoreLauncher> loggerProvider;
    private Provider<MediaFileStore> appInfoProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<DialogHelper> dialogBuilderProvider;
    private Provider<BillingHelper> featureLauncherProvider;

    public CampaignDialog_MembersInjector(Provider<PlayStoreLauncher> loggerProvider,
            Provider<MediaFileStore> appInfoProvider, Provider<Resources> resourcesProvider,
            Provider<DialogHelper> dialogBuilderProvider,
            Provider<BillingHelper> featureLauncherProvider) {
        this.loggerProvider = loggerProvider;
        this.appInfoProvider = appInfoProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogBuilderProvider = dialogBuilderProvider;
        this.featureLauncherProvider = featureLauncherProvider;
    }

    @Override
    public void injectMembers(CampaignDialog instance) {
        injectFields(instance);
    }

    /**
     * Reads every provider once per call. Each step sets a single field, so the order is not
     * significant.
     */
    public void injectFields(CampaignDialog instance) {
        injectLogger(instance, loggerProvider.get());
        injectAppInfo(instance, appInfoProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectDialogBuilder(instance, dialogBuilderProvider.get());
        injectFeatureLauncher(instance, featureLauncherProvider.get());
    }

    public static void injectLogger(CampaignDialog instance, PlayStoreLauncher logger) {
        instance.playStoreLauncher = logger;
    }

    public static void injectAppInfo(CampaignDialog instance, MediaFileStore appInfo) {
        instance.mediaFileStore = appInfo;
    }

    public static void injectResources(CampaignDialog instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectDialogBuilder(CampaignDialog instance, DialogHelper dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    public static void injectFeatureLauncher(CampaignDialog instance, BillingHelper featureLauncher) {
        instance.billingHelper = featureLauncher;
    }
}
