package unnamed;

import com.android.billingclient.api.Purchase;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Keeps the stored purchase state in step with what the store reports. Only a purchase in state
 * PURCHASED turns ads off; pending ones are not paid for yet.
 */
public class SubscriptionManager {
    public static final String TAG = SubscriptionManager.class.getSimpleName();
    @Inject
    public AppSettings purchaseStatePrefs;

    public SubscriptionManager() {
        AppClass.getComponent().inject(this);
    }

    public boolean isPaid(Purchase purchase) {
        return purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

    /**
     * Turns ads off for a paid purchase and keeps a subscription's token. Returns true when the
     * user was on the free version until now.
     */
    public boolean savePurchase(Purchase purchase, boolean isSubscription) {
        if (!isPaid(purchase)) {
            Logger.debug(TAG, "not paid");
            return false;
        }
        boolean wasFree = purchaseStatePrefs.isFreeVersion();
        purchaseStatePrefs.setFreeVersion(false);
        if (isSubscription) {
            purchaseStatePrefs.setSubPurchaseToken(purchase.getPurchaseToken());
        }
        return wasFree;
    }

    /**
     * The store owns no paid purchase (none made, refunded or expired): ads come back on.
     */
    public void clearPurchase() {
        purchaseStatePrefs.setFreeVersion(true);
        purchaseStatePrefs.setSubPurchaseToken(null);
    }
}
