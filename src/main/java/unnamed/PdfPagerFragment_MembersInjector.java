/*
 * Injects PdfPagerFragment with six objects. Three go into base-class fields through
 * BaseFragment_MembersInjector. A banner manager, a share helper and a native interstitial manager
 * go into the fragment's own fields. injectMembers casts and delegates to injectFields, which
 * reads each provider once per call.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields from providers: base-class fields first, then the
 * fragment's own.
 */
public final class PdfPagerFragment_MembersInjector implements MembersInjector {
  private Provider<MediaFileStore> navigatorProvider;
  private Provider<RemoteConfigReader> analyticsProvider;
  private Provider<AppSettings> themeProvider;
  /**
   * appSettingsProvider holds the AdmobBannerManager provider, fileActionProvider the ShareHelper
   * one and adManagerProvider the NativeInterstitialAdManager one; match them by type, not by
   * name, when editing the constructor.
   */
  private Provider<AdmobBannerManager> appSettingsProvider;
  private Provider<ShareHelper> fileActionProvider;
  private Provider<NativeInterstitialAdManager> adManagerProvider;

  public PdfPagerFragment_MembersInjector(Provider<MediaFileStore> navigatorProvider,
      Provider<RemoteConfigReader> analyticsProvider, Provider<AppSettings> themeProvider,
      Provider<AdmobBannerManager> appSettingsProvider, Provider<ShareHelper> fileActionProvider,
      Provider<NativeInterstitialAdManager> adManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.fileActionProvider = fileActionProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * The AdmobBannerManager goes into the field named bannerManager.
   */
  public static void injectAdmobBannerManager(PdfPagerFragment instance,
      AdmobBannerManager admobBannerManager) {
    instance.bannerManager = admobBannerManager;
  }

  public static void injectAdManager(
      PdfPagerFragment instance, NativeInterstitialAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectFileActionHandler(
      PdfPagerFragment instance, ShareHelper fileActionHandler) {
    instance.fileActionHandler = fileActionHandler;
  }

  public void injectFields(PdfPagerFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, themeProvider.get());

    // The fragment's own setters only assign, so their order relative to one another does not
    // change the outcome.
    injectAdmobBannerManager(instance, appSettingsProvider.get());
    injectFileActionHandler(instance, fileActionProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((PdfPagerFragment) instance);
  }
}
