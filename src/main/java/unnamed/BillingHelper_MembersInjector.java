/*
 * Sets the injected fields of a BillingHelper from four providers, in the order gson,
 * remoteConfigReader, subscriptionManager, appSettings.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields BillingHelper declares.
 */
public final class BillingHelper_MembersInjector implements MembersInjector<BillingHelper> {
  /**
   * The provider names do not match the fields they fill: this one yields the Gson for gson,
   * billingPrefsProvider yields the RemoteConfigReader, and purchaseStatePrefsProvider yields the
   * AppSettings.
   */
  private Provider<Gson> purchaseStoreProvider;
  private Provider<RemoteConfigReader> billingPrefsProvider;
  private Provider<SubscriptionManager> subscriptionManagerProvider;
  private Provider<AppSettings> purchaseStatePrefsProvider;

  /**
   * Holds the providers unresolved, so no value is requested until injectMembers runs.
   */
  public BillingHelper_MembersInjector(Provider<Gson> purchaseStoreProvider,
      Provider<RemoteConfigReader> billingPrefsProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AppSettings> purchaseStatePrefsProvider) {
    this.purchaseStoreProvider = purchaseStoreProvider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.purchaseStatePrefsProvider = purchaseStatePrefsProvider;
  }

  /**
   * The static setters assign the public fields directly and check nothing, so a null argument
   * leaves the field null.
   */
  public static void injectPurchaseStore(BillingHelper instance, Gson purchaseStore) {
    instance.gson = purchaseStore;
  }

  public static void injectBillingPrefs(BillingHelper instance, RemoteConfigReader billingPrefs) {
    instance.remoteConfigReader = billingPrefs;
  }

  public static void injectSubscriptionManager(BillingHelper instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectPurchaseStatePrefs(BillingHelper instance,
      AppSettings purchaseStatePrefs) {
    instance.appSettings = purchaseStatePrefs;
  }

  /**
   * Asks each provider once per call; whether repeated calls share objects depends on the bindings
   * behind the providers.
   */
  @Override
  public void injectMembers(BillingHelper instance) {
    injectPurchaseStore(instance, purchaseStoreProvider.get());
    injectBillingPrefs(instance, billingPrefsProvider.get());
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
    injectPurchaseStatePrefs(instance, purchaseStatePrefsProvider.get());
  }
}
