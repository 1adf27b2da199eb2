package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The ad-free purchase through Play Billing. The remote switch "isInAppSubscriptionE" picks the
 * product: the subscription "inAppProductIdSub" when on, the one-time "inAppProductIdLifetime"
 * when off. Ads go off only for a purchase the store reports as PURCHASED; when the store can't be
 * reached the stored state stays as it is.
 */
public class BillingHelper implements PurchasesUpdatedListener {
    public static final String TAG = BillingHelper.class.getSimpleName();
    @Inject
    public Gson gson;
    @Inject
    public RemoteConfigReader remoteConfigReader;
    @Inject
    public SubscriptionManager subscriptionManager;
    @Inject
    public AppSettings appSettings;
    private BillingClient billingClient;

    public BillingHelper() {
        AppClass.getComponent().inject(this);
    }

    private boolean isSubscription() {
        return remoteConfigReader.isInAppSubscriptionEnabled();
    }

    private String getSkuType() {
        return isSubscription() ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }

    private String getProductId() {
        return isSubscription() ? remoteConfigReader.getInAppProductIdSub() : remoteConfigReader.getInAppProductIdLifetime();
    }

    /**
     * Built on the application context, so it outlives no activity. unbindBillingService drops
     * it and the next call builds a new one.
     */
    private BillingClient getBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(AppClass.getInstance())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        return billingClient;
    }

    /**
     * Runs onConnected once the client is connected, at once if it already is. onFailed, if
     * given, runs when the store is unavailable.
     */
    private void startServiceConnection(BillingClient client, final Runnable onConnected, final Runnable onFailed) {
        if (client.isReady()) {
            onConnected.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                } else {
                    Logger.debug(TAG, "billing setup failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    if (onFailed != null) {
                        onFailed.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.debug(TAG, "billing service disconnected");
            }
        });
    }

    /**
     * Asks the store for the owned purchases of the current product type. A paid one turns ads
     * off (acknowledging it first if needed); none turns them back on. A failed query changes
     * nothing.
     */
    public void checkSubscriptionState(Activity activity) {
        final BillingClient client = getBillingClient();
        final String skuType = getSkuType();
        final boolean isSubscription = isSubscription();
        startServiceConnection(client, () -> client.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                Logger.debug(TAG, "query purchases failed: " + billingResult.getResponseCode());
                return;
            }
            boolean paid = false;
            for (Purchase purchase : purchases) {
                if (subscriptionManager.isPaid(purchase)) {
                    paid = true;
                    handlePurchase(client, purchase, isSubscription);
                }
            }
            if (!paid) {
                subscriptionManager.clearPurchase();
            }
        }), null);
    }

    /**
     * Looks up the product and opens the store's purchase screen. The result arrives in
     * onPurchasesUpdated.
     */
    public void startPurchaseFlow(final BaseActivity activity) {
        AnalyticsEvents.logInAppEvent("BuyClicked");
        final String productId = getProductId();
        if (TextUtils.isEmpty(productId)) {
            Logger.debug(TAG, "no product id");
            showError();
            return;
        }
        final BillingClient client = getBillingClient();
        final String skuType = getSkuType();
        startServiceConnection(client, () -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(productId))
                    .setType(skuType)
                    .build();
            client.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Logger.debug(TAG, "sku details failed: " + billingResult.getResponseCode());
                    showError();
                    return;
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                BillingResult launchResult = client.launchBillingFlow(activity, flowParams);
                if (launchResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Logger.debug(TAG, "launch billing flow failed: " + launchResult.getResponseCode());
                    showError();
                }
            });
        }, this::showError);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(getBillingClient(), purchase, isSubscription());
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            AnalyticsEvents.logInAppEvent("Cancelled");
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Owned from an earlier purchase: the owned list restores the state.
            checkSubscriptionState(null);
        } else {
            Logger.debug(TAG, "purchase failed: " + responseCode + " " + billingResult.getDebugMessage());
            showError();
        }
    }

    /**
     * A paid purchase that is not acknowledged yet is acknowledged first, as the store refunds
     * unacknowledged ones; ads go off once that succeeds. Pending purchases wait.
     */
    private void handlePurchase(BillingClient client, final Purchase purchase, final boolean isSubscription) {
        if (!subscriptionManager.isPaid(purchase)) {
            Logger.debug(TAG, "purchase not completed: " + purchase.getPurchaseState());
            return;
        }
        if (purchase.isAcknowledged()) {
            grant(purchase, isSubscription);
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        client.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                grant(purchase, isSubscription);
            } else {
                Logger.debug(TAG, "acknowledge failed: " + billingResult.getResponseCode());
            }
        });
    }

    /**
     * The success message goes out only when the user was on the free version, so restoring the
     * state on every start shows nothing.
     */
    private void grant(Purchase purchase, boolean isSubscription) {
        if (subscriptionManager.savePurchase(purchase, isSubscription)) {
            AnalyticsEvents.logInAppEvent("PurchaseSuccess");
            EventBus.getDefault().post(new EventMessage(EventMessage.IN_APP_SUB_PURCHASE_SUCCESS));
        }
    }

    private void showError() {
        Toast.makeText(AppClass.getInstance(), R.string.error_message, Toast.LENGTH_LONG).show();
    }

    public void unbindBillingService(Activity activity) {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
