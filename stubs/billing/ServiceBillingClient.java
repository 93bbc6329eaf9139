/*
 * Stand-in for the Play billing client bound to the store's service: with no store here it
 * answers as DefaultBillingClient does (connects, no purchases, every purchase flow unpaid).
 */
package billing;

import android.content.Context;

import options.OptionHolder;

import store.Progress;

public final class ServiceBillingClient extends DefaultBillingClient {

    public ServiceBillingClient(OptionHolder pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }

    public ServiceBillingClient(OptionHolder pendingPurchases, Context context, Progress listener) {
        super(pendingPurchases, context, listener);
    }
}
