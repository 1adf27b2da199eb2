/*
 * Copies one value from each of four providers into a FeatureHost per injection. injectMembers
 * only forwards to injectFields, so both entry points do the same work.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns all four package-private fields of FeatureHost. injectFields asks each provider once, in
 * field declaration order.
 */
public final class FeatureHost_MembersInjector implements MembersInjector<FeatureHost> {
  /**
   * Supplies the RemoteConfigReader value written to the field remoteValues.
   */
  private Provider<RemoteConfigReader> remoteValuesProvider;

  private Provider<AppSettings> prefsProvider;

  /**
   * Supplies the DialogHelper value written to the field eventTracker.
   */
  private Provider<DialogHelper> eventTrackerProvider;

  /**
   * Supplies the BillingHelper value written to the field adConfig.
   */
  private Provider<BillingHelper> adConfigProvider;

  public FeatureHost_MembersInjector(Provider<RemoteConfigReader> remoteValuesProvider,
      Provider<AppSettings> prefsProvider, Provider<DialogHelper> eventTrackerProvider,
      Provider<BillingHelper> adConfigProvider) {
    this.remoteValuesProvider = remoteValuesProvider;
    this.prefsProvider = prefsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public void injectMembers(final FeatureHost instance) {
      injectFields(instance);
  }

  /**
   * The order here is remote values, prefs, event tracker, ad config, which differs from the order
   * of the static setters below. Each step sets only its own field.
   */
  public void injectFields(final FeatureHost instance) {
      setRemoteValues(instance, remoteValuesProvider.get());
      setPrefs(instance, prefsProvider.get());
      setEventTracker(instance, eventTrackerProvider.get());
      setAdConfig(instance, adConfigProvider.get());
  }

  /**
   * Static setters assign the field on any instance without going through injectMembers.
   */
  public static void setPrefs(final FeatureHost instance, final AppSettings param) {
      instance.prefs = param;
  }

  public static void setRemoteValues(final FeatureHost instance, final RemoteConfigReader param) {
      instance.remoteValues = param;
  }

  public static void setAdConfig(final FeatureHost instance, final BillingHelper param) {
      instance.adConfig = param;
  }

  public static void setEventTracker(final FeatureHost instance, final DialogHelper param) {
      instance.eventTracker = param;
  }
}
