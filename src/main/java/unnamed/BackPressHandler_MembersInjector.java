/*
 * Stores the RemoteConfigReader and ExitPromoDialog providers. injectMembers asks each once and
 * writes the results into BackPressHandler's fields through the two public static setters,
 * remoteConfigReader first.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two fields BackPressHandler declares.
 */
public final class BackPressHandler_MembersInjector implements MembersInjector<BackPressHandler> {
  private Provider<RemoteConfigReader> remoteConfigReaderProvider;
  private Provider<ExitPromoDialog> exitPromoDialogProvider;

  public BackPressHandler_MembersInjector(Provider<RemoteConfigReader> remoteConfigReaderProvider,
      Provider<ExitPromoDialog> exitPromoDialogProvider) {
    this.remoteConfigReaderProvider = remoteConfigReaderProvider;
    this.exitPromoDialogProvider = exitPromoDialogProvider;
  }

  public static void setRemoteConfigReader(BackPressHandler instance,
      RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }

  public static void setExitPromoDialog(BackPressHandler instance,
      ExitPromoDialog exitPromoDialog) {
    instance.exitPromoDialog = exitPromoDialog;
  }

  /**
   * BackPressHandler.onBackPressed reads remoteConfigReader on every call, and exitPromoDialog
   * whenever the double-press switch is off, so both must be set before the first back press.
   */
  @Override
  public void injectMembers(BackPressHandler instance) {
    setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    setExitPromoDialog(instance, exitPromoDialogProvider.get());
  }
}
