/*
 * Feeds BillingHelper purchase updates built from raw purchase JSON and checks the free flag in
 * AppSettings and the messages posted on the default EventBus. The test registers itself as a
 * subscriber and collects message types in order. It unregisters in finally, and unbinds billing,
 * so no later test receives messages from this one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.mibenor.sourcecodeviewer.common.AppClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J18's rules: only a completed, acknowledged purchase clears the free flag; no answer from the store keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    /**
     * Message types in the order they were posted.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message.getType());
    }

    private static void update(BillingHelper billing, String state, boolean acknowledged) throws Exception {
        // Play Billing's JSON purchaseState is 0 for purchased and 4 for pending.
        String json = "{\"purchaseState\":" + state + ",\"purchaseToken\":\"t\",\"acknowledged\":" + acknowledged + "}";
        // The response code is always OK, so only the purchase fields decide the outcome.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, "")));
    }

    @Test
    public void onlyACompletedPurchaseClearsTheFreeFlag() throws Exception {
        AppSettings settings = new AppSettings(AppClass.getInstance());
        BillingHelper billing = new BillingHelper();
        // Registering before the first update means no message can be missed.
        EventBus.getDefault().register(this);
        try {
            // Neither a pending purchase nor an unacknowledged paid one changes the flag or posts
            // a message.
            update(billing, "4", true); // pending
            update(billing, "0", false); // paid, but no store to acknowledge it
            assertTrue(settings.isFreeVersion());
            assertTrue(posted.isEmpty());

            update(billing, "0", true);
            // A repeated completed update leaves exactly one success message.
            update(billing, "0", true); // already paid: no second message
            assertFalse(settings.isFreeVersion());
            assertEquals(Collections.singletonList("insAppPurchaseSubSuccess"), posted);

            // Passing null means the owned purchases cannot be read, and the flag must stay
            // cleared rather than revert to free.
            billing.checkSubscriptionState(null); // the owned purchases can't be read: a paid user stays paid
            assertFalse(settings.isFreeVersion());
        } finally {
            EventBus.getDefault().unregister(this);
            billing.unbindBillingService(null);
        }
    }
}
