/*
 * Sets the prefs, mediaFileStore and dialogHelper fields of a PlayStoreLauncher from three
 * providers. injectMembers passes to injectFields, which asks each provider once per call and
 * writes the value through the static setters.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayStoreLauncher_MembersInjector implements MembersInjector<PlayStoreLauncher> {
  private Provider<AppSettings> prefsProvider;

  /**
   * Supplies the DialogHelper, whatever its name says; navigatorProvider below supplies the
   * MediaFileStore.
   */
  private Provider<DialogHelper> eventTrackerProvider;

  private Provider<MediaFileStore> navigatorProvider;

  public PlayStoreLauncher_MembersInjector(Provider<AppSettings> prefsProvider,
      Provider<DialogHelper> eventTrackerProvider, Provider<MediaFileStore> navigatorProvider) {
    this.prefsProvider = prefsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(final PlayStoreLauncher instance) {
      injectFields(instance);
  }

  public void injectFields(final PlayStoreLauncher instance) {
      // Fields are set in the order prefs, mediaFileStore, dialogHelper, not in the constructor's
      // argument order; nothing here depends on that order.
      setPrefs(instance, prefsProvider.get());
      setMediaFileStore(instance, navigatorProvider.get());
      setDialogHelper(instance, eventTrackerProvider.get());
  }

  public static void setPrefs(final PlayStoreLauncher instance, final AppSettings param) {
      instance.prefs = param;
  }

  public static void setDialogHelper(final PlayStoreLauncher instance,
      final DialogHelper param) {
      instance.dialogHelper = param;
  }

  public static void setMediaFileStore(final PlayStoreLauncher instance, final MediaFileStore param) {
      instance.mediaFileStore = param;
  }
}
