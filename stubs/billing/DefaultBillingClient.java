/*
 * Stand-in for the Play billing client: there is no store. It connects at once and holds no
 * purchases; a product query is answered with the product and this client's price; every purchase
 * flow ends unpaid (user cancelled). Only markBought, a test's own call, records a purchase, which
 * reaches the listener as a purchase update. Answers are posted to the main thread, as the store
 * delivers them.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import options.OptionHolder;

import store.Progress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class DefaultBillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public final OptionHolder pendingPurchases;
    public final Context context;
    // Told of purchase updates.
    public final Progress listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The price a product query answers with.
    public String price = "$4.99";
    // Product ids bought so far.
    public final HashSet<String> bought = new HashSet<>();
    public boolean connected;

    public DefaultBillingClient(OptionHolder pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    public DefaultBillingClient(OptionHolder pendingPurchases, Context context, Progress listener) {
        this.pendingPurchases = pendingPurchases;
        this.context = context;
        this.listener = listener;
    }

    /** Connects to the store; with no store to reach it is ready at once. */
    public int startConnection() {
        // Returns OK at once; Play's startConnection returns nothing and reports setup to a
        // BillingClientStateListener.
        connected = true;
        return OK;
    }

    /** The product ids of the purchases the store holds. */
    public List<String> queryPurchases() {
        // Gives product ids; Play gives Purchase objects.
        return new ArrayList<>(bought);
    }

    /** Answers with the product and the price this client holds at the time of the answer. */
    public void queryProductDetails(final String productId, final ProductDetailsListener callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProductDetailsResponse(OK, productId, price);
            }
        });
    }

    /** Opens the purchase flow of the product; the user never pays here, so it ends cancelled. */
    public void launchBillingFlow(Activity activity, String productId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Always USER_CANCELED with no purchases; Play's launchBillingFlow also returns a
                // BillingResult at once, which this void method does not.
                listener.onPurchasesUpdated(USER_CANCELED, Collections.<String>emptyList());
            }
        });
    }

    /** Records the product as bought and reports it to the listener as a purchase update. */
    public void markBought(final String productId) {
        bought.add(productId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(OK, Collections.singletonList(productId));
            }
        });
    }
}
