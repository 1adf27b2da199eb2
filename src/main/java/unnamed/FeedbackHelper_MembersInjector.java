package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields FeedbackHelper declares.
 */
public final class FeedbackHelper_MembersInjector implements MembersInjector<FeedbackHelper> {
  private Provider<AppSettings> localePrefsProvider;
  private Provider<MediaFileStore> appPrefsProvider;
  private Provider<DialogHelper> dialogsProvider;
  private Provider<StorageFinder> accountInfoProvider;

  public FeedbackHelper_MembersInjector(Provider<AppSettings> localePrefsProvider,
      Provider<MediaFileStore> appPrefsProvider, Provider<DialogHelper> dialogsProvider,
      Provider<StorageFinder> accountInfoProvider) {
    this.localePrefsProvider = localePrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.dialogsProvider = dialogsProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  public static void injectLocalePrefs(FeedbackHelper instance, AppSettings localePrefs) {
    instance.appSettings = localePrefs;
  }

  public static void injectAppPrefs(FeedbackHelper instance, MediaFileStore appPrefs) {
    instance.mediaFileStore = appPrefs;
  }

  public static void injectDialogs(FeedbackHelper instance, DialogHelper dialogs) {
    instance.dialogHelper = dialogs;
  }

  public static void injectAccountInfo(FeedbackHelper instance, StorageFinder accountInfo) {
    instance.storageFinder = accountInfo;
  }

  @Override
  public void injectMembers(FeedbackHelper instance) {
    injectLocalePrefs(instance, localePrefsProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectDialogs(instance, dialogsProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
  }
}
