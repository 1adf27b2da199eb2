/*
 * Copies five dependencies into a SplashActivity. The constructor keeps one provider per
 * dependency, and injectFields asks each provider for a value and passes it to the matching static
 * setter. Every injectFields call fetches fresh values from all five providers, so whether
 * activities share instances depends on the providers, not on this class.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SplashActivity's five fields. The static setters are public and can each be called alone
 * to set one field.
 */
public final class SplashActivity_MembersInjector implements MembersInjector {
  /**
   * Providers are only stored here and are first queried inside injectFields. A null provider
   * therefore fails with NullPointerException at injection time, not at construction.
   */
  private Provider<RemoteConfigReader> remoteConfigProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<SplashBannerManager> splashBannerProvider;
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<AdmobBannerManager> admobBannerProvider;

  public SplashActivity_MembersInjector(Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<AppSettings> settingsProvider, Provider<SplashBannerManager> splashBannerProvider,
      Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<AdmobBannerManager> admobBannerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.settingsProvider = settingsProvider;
    this.splashBannerProvider = splashBannerProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.admobBannerProvider = admobBannerProvider;
  }

  /**
   * The AppSettings value is written to the activity's preferences field; there is no field named
   * settings.
   */
  public static void injectSettings(SplashActivity instance, AppSettings settings) {
    instance.preferences = settings;
  }

  /**
   * Writes the bannerAds field with the AdmobBannerManager it is given, including null.
   */
  public static void injectBannerAds(SplashActivity instance, AdmobBannerManager bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectSplashBannerManager(SplashActivity instance,
      SplashBannerManager splashBannerManager) {
    instance.splashBannerManager = splashBannerManager;
  }

  public static void injectRemoteConfigReader(SplashActivity instance,
      RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }

  public static void injectMediaFileStore(SplashActivity instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not a SplashActivity.
    injectFields((SplashActivity) instance);
  }

  /**
   * injectMembers reaches this method after its cast; calling it directly with a SplashActivity
   * skips that cast.
   */
  public void injectFields(SplashActivity instance) {
    // Every call writes its own field, so reordering them leaves the outcome the same.
    injectRemoteConfigReader(instance, remoteConfigProvider.get());
    // Each provider is queried exactly once per call, in the order written here.
    injectSettings(instance, settingsProvider.get());
    injectSplashBannerManager(instance, splashBannerProvider.get());
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
    injectBannerAds(instance, admobBannerProvider.get());
  }
}
