/*
 * Keeps the session's purchase state on top of DefaultBillingClient. connect loads the product ids
 * the store already holds into purchaseTokens, onPurchasesUpdated adds new ones and tells every
 * ResultListener, and queryProduct stores prices in productDetails. purchaseTokens, productDetails
 * and client are assigned from outside and must be set before these methods run, because none of
 * them checks for null. answersFor matches the held ids against the category's product group in
 * HindiAlphabets.alphabetGroups.
 */
package store;

import android.app.Activity;

import app.billing.ResultListener;
import app.hindi.HindiAlphabets;
import app.library.ConfigWrapper;

import billing.DefaultBillingClient;
import billing.ProductDetailsListener;

import app.hindi.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The purchases of the session: what the store holds is loaded on connect, later purchase updates
 * are added and told to the listeners, and product queries keep their prices in productDetails.
 */
public final class Progress {
    // Product ids of the bought products.
    public HashSet<String> purchaseTokens;
    // Product id to the price the store answered with.
    public HashMap<String, String> productDetails;
    // Purchase event producer of the session (context and analytics).
    public AppHelper eventProducer;
    public DefaultBillingClient client;
    public ConfigWrapper analyticsHolder;
    // Told of every purchase update that adds products.
    public final ArrayList<ResultListener> listeners = new ArrayList<>();

    /** Connects the client and loads the purchases the store already holds. */
    public void connect() {
        // Purchases are loaded only when the connection reports OK; on any other code
        // purchaseTokens stays as it was, and no retry is made here.
        if (client.startConnection() == DefaultBillingClient.OK) {
            purchaseTokens.addAll(client.queryPurchases());
        }
    }

    public HashSet<String> getPurchasedItems() {
        return purchaseTokens;
    }

    /**
     * The bought products that unlock the category's group in HindiAlphabets.alphabetGroups; empty
     * when none does or the category has no group.
     */
    public ArrayList<String> answersFor(String category) {
        ArrayList<String> products = new ArrayList<>();
        // The group is read as a raw List, so contains compares each held id by equals against
        // whatever the map stores for the category.
        List group = (List) HindiAlphabets.alphabetGroups.get(category);
        if (group != null) {
            // The result follows the HashSet's iteration order, not the order of the group.
            for (String productId : purchaseTokens) {
                if (group.contains(productId)) {
                    products.add(productId);
                }
            }
        }
        return products;
    }

    public void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    /** Asks the store for the product's price; once it is in productDetails, onAnswered runs. */
    public void queryProduct(String productId, final Runnable onAnswered) {
        client.queryProductDetails(productId, new ProductDetailsListener() {
            @Override
            public void onProductDetailsResponse(int responseCode, String id, String price) {
                // A failed query stores nothing, yet onAnswered still runs, so callers have to
                // look in productDetails instead of assuming the price is there.
                if (responseCode == DefaultBillingClient.OK) {
                    productDetails.put(id, price);
                }
                onAnswered.run();
            }
        });
    }

    /** Starts the store's purchase flow of the product; its result comes to onPurchasesUpdated. */
    public void launchPurchase(Activity activity, String productId) {
        client.launchBillingFlow(activity, productId);
    }

    /**
     * A purchase update from the store: on success the products are kept and the listeners are
     * told; a cancelled or failed flow changes nothing.
     */
    public void onPurchasesUpdated(int responseCode, List<String> productIds) {
        // An OK update with an empty list is ignored just like a failure, so listeners are told
        // only when something is added.
        if (responseCode != DefaultBillingClient.OK || productIds.isEmpty()) {
            return;
        }
        purchaseTokens.addAll(productIds);
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException. Each listener also gets its own copy of the
        // ids, so changing it touches neither purchaseTokens nor the other listeners.
        for (ResultListener listener : new ArrayList<>(listeners)) {
            listener.onItemsLoaded(new ArrayList<>(productIds));
        }
    }
}
