/*
 * Fills five fields of a CampaignDialog, among them the BillingHelper it uses, from providers
 * handed in at construction. injectMembers only forwards to injectFields, which asks each provider
 * for one value and passes it to a static setter that assigns the field directly. Because the
 * setters are static and public, other code can set a single field without holding an injector.
 */
package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDialog_MembersInjector implements MembersInjector<CampaignDialog> {
    private Provider<PlayStoreLauncher> playStoreLauncherProvider;
    private Provider<MediaFileStore> mediaFileStoreProvider;
    private Provider<Resources> resourcesProvider;
    /**
     * Yields a DialogHelper, which is written to the dialog's dialogBuilder field.
     */
    private Provider<DialogHelper> dialogBuilderProvider;
    /**
     * Each get() here yields whatever BillingHelper the binding supplies, and the dialog keeps
     * that object in billingHelper.
     */
    private Provider<BillingHelper> billingHelperProvider;

    /**
     * Only stores the five providers; none of them is queried here.
     */
    public CampaignDialog_MembersInjector(Provider<PlayStoreLauncher> playStoreLauncherProvider,
            Provider<MediaFileStore> mediaFileStoreProvider, Provider<Resources> resourcesProvider,
            Provider<DialogHelper> dialogBuilderProvider,
            Provider<BillingHelper> billingHelperProvider) {
        this.playStoreLauncherProvider = playStoreLauncherProvider;
        this.mediaFileStoreProvider = mediaFileStoreProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogBuilderProvider = dialogBuilderProvider;
        this.billingHelperProvider = billingHelperProvider;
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
        injectPlayStoreLauncher(instance, playStoreLauncherProvider.get());
        injectMediaFileStore(instance, mediaFileStoreProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectDialogBuilder(instance, dialogBuilderProvider.get());
        injectBillingHelper(instance, billingHelperProvider.get());
    }

    /**
     * Like the other setters, writes a CampaignDialog field that must be visible to this package,
     * with no null check.
     */
    public static void injectPlayStoreLauncher(CampaignDialog instance, PlayStoreLauncher playStoreLauncher) {
        instance.playStoreLauncher = playStoreLauncher;
    }

    public static void injectMediaFileStore(CampaignDialog instance, MediaFileStore mediaFileStore) {
        instance.mediaFileStore = mediaFileStore;
    }

    public static void injectResources(CampaignDialog instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectDialogBuilder(CampaignDialog instance, DialogHelper dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    public static void injectBillingHelper(CampaignDialog instance, BillingHelper billingHelper) {
        instance.billingHelper = billingHelper;
    }
}
