/*
 * Lifecycle adapter that forwards lifecycle events to a billing client wrapper. Only ON_RESUME
 * does anything: it calls resume() on the wrapper. Every other event, and the catch-all pass, is
 * ignored.
 */
package com.mibenor.sourcecodeviewer.finance;

import unnamed.BillingClientWrapper;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BillingClientWrapper_LifecycleAdapter implements GeneratedAdapter {
    public final BillingClientWrapper billingClient;

    public BillingClientWrapper_LifecycleAdapter(BillingClientWrapper billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is bound to the catch-all event, so that pass ends at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always goes through. With a logger, approveCall is asked
            // first under the name "resume" and call type 1, and resume runs only if it agrees.
            if (!hasLogger || logger.approveCall("resume", 1)) {
                billingClient.resume();
            }
        }
    }
}
