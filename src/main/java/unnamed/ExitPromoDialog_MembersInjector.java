/*
 * Fills the three @Inject fields of ExitPromoDialog from providers, calling get() once on each
 * provider per injectMembers call. The static helpers write the package-visible fields directly.
 * create and the constructor take providers in the order dialog helper, settings, JSON loader,
 * which differs from the order the fields are declared in.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExitPromoDialog_MembersInjector implements MembersInjector<ExitPromoDialog> {
    private final Provider<DialogHelper> dialogUtilsProvider;
    private final Provider<AssetJsonLoader> gsonUtilProvider;
    private final Provider<AppSettings> prefsProvider;

    public static MembersInjector<ExitPromoDialog> create(Provider<DialogHelper> dialogUtilsProvider, Provider<AppSettings> prefsProvider, Provider<AssetJsonLoader> gsonUtilProvider) {
        return new ExitPromoDialog_MembersInjector(dialogUtilsProvider, prefsProvider, gsonUtilProvider);
    }

    public ExitPromoDialog_MembersInjector(Provider<DialogHelper> dialogUtilsProvider, Provider<AppSettings> prefsProvider, Provider<AssetJsonLoader> gsonUtilProvider) {
        this.dialogUtilsProvider = dialogUtilsProvider;
        this.prefsProvider = prefsProvider;
        this.gsonUtilProvider = gsonUtilProvider;
    }

    /**
     * Each write sets a separate field, so their order carries no dependency.
     */
    @Override
    public void injectMembers(ExitPromoDialog instance) {
        injectDialogUtils(instance, this.dialogUtilsProvider.get());
        injectPrefs(instance, this.prefsProvider.get());
        injectGsonUtil(instance, this.gsonUtilProvider.get());
    }

    public static void injectDialogUtils(ExitPromoDialog instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectPrefs(ExitPromoDialog instance, AppSettings prefs) {
        instance.prefs = prefs;
    }

    public static void injectGsonUtil(ExitPromoDialog instance, AssetJsonLoader gsonUtil) {
        instance.gsonUtil = gsonUtil;
    }
}
