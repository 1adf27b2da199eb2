/*
 * Typed injector for SubscriptionManager. injectMembers passes straight to injectFields, which
 * pulls one AppSettings from the provider and writes it through the static injectTracker.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies an AppSettings from its provider into SubscriptionManager's purchaseStatePrefs field; the
 * provider and field names differ.
 */
public final class SubscriptionManager_MembersInjector implements MembersInjector<SubscriptionManager> {
    private Provider<AppSettings> trackerProvider;

    public SubscriptionManager_MembersInjector(Provider<AppSettings> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(SubscriptionManager instance) {
        injectFields(instance);
    }

    public void injectFields(SubscriptionManager instance) {
        injectTracker(instance, trackerProvider.get());
    }

    /**
     * Static and provider-free: it writes whatever AppSettings it is given, null included, into
     * purchaseStatePrefs, which savePurchase and clearPurchase then read and update.
     */
    public static void injectTracker(SubscriptionManager instance, AppSettings tracker) {
        instance.purchaseStatePrefs = tracker;
    }
}
