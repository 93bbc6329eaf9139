/*
 * The activity, the Progress and the product id are fixed at construction, so every click starts
 * the same purchase. The clicked view is ignored, and each click calls launchPurchase again.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import store.Progress;

/**
 * The paywall's buy button: starts the store's purchase flow of the offered product.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Progress progress;
    public final String productId;

    public BuyClickListener(Activity activity, Progress progress, String productId) {
        this.activity = activity;
        this.progress = progress;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        progress.launchPurchase(activity, productId);
    }
}
