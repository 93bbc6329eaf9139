/*
 * Stand-in for the Play billing client builder: holds the purchases listener and the
 * pending-purchases option the session hands in; the session builds the client from them.
 */
package billing;

import android.content.Context;

import options.OptionHolder;

import store.Progress;

public final class BillingClientBuilder {
    public final Context context;
    public Progress listener;
    public OptionHolder pendingPurchases;
    // Whether the client that talks to the store's service is built; off here, so the default one is.
    public boolean serviceClientEnabled;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public boolean isServiceClientEnabled() {
        return serviceClientEnabled;
    }
}
