/*
 * Sets InterstitialAdPolicy's adPrefs and remoteConfig fields, each from its own Provider. Because
 * the interface is the typed MembersInjector, injectMembers takes the policy directly and needs no
 * cast. The two static setters can also be called on their own.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialAdPolicy_MembersInjector implements MembersInjector<InterstitialAdPolicy> {

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> remoteConfigProvider;

  public InterstitialAdPolicy_MembersInjector(Provider<AppSettings> adPrefsProvider,
      Provider<RemoteConfigReader> remoteConfigProvider) {
    this.adPrefsProvider = adPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Static and independent of any provider: it stores the given value as it is, null included, and
   * overwrites any earlier value.
   */
  public static void injectAdPrefs(InterstitialAdPolicy instance, AppSettings adPrefs) {
    instance.adPrefs = adPrefs;
  }

  public static void injectRemoteConfig(InterstitialAdPolicy instance,
      RemoteConfigReader remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * Sets both fields that shouldShowOnAppOpen reads. InterstitialAdPolicy calls inject in its
   * constructor, before any of its methods run.
   */
  @Override
  public void injectMembers(InterstitialAdPolicy instance) {
    injectAdPrefs(instance, adPrefsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }
}
