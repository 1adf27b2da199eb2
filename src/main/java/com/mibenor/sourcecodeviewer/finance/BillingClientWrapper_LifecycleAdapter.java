package com.mibenor.sourcecodeviewer.finance;

import unnamed.BillingClientWrapper;
import unnamed.ci;
import unnamed.th;
import unnamed.uh;
import unnamed.yh;

public class BillingClientWrapper_LifecycleAdapter implements th {
    public final BillingClientWrapper billingClient;

    public BillingClientWrapper_LifecycleAdapter(BillingClientWrapper billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public void a(yh owner, uh.b event, boolean onAny, ci logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == uh.b.ON_RESUME) {
            if (!hasLogger || logger.a("resume", 1)) {
                billingClient.resume();
            }
        }
    }
}
