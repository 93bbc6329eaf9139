/*
 * Each call to show inflates a fresh paywall layout, wires a PaywallView and a DataHolder to it,
 * and opens it in an untitled Dialog. The latest dialog and view are kept in fields. It then picks
 * the product from the purchase state, shows a waiting message and queries the billing client for
 * that product. The reply reads the price from productDetails and posts a PlaybackTask to the UI
 * thread to update the view. Without a presenter, no hint is hidden and no dismiss listener is
 * set.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import app.billing.BuyClickListener;
import app.hindi.HostActivity;
import app.media.PlaybackTask;
import app.remoteconfig.MozhiRemoteConfig;
import app.session.DataHolder;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import store.Progress;

/**
 * The unlock offer: a dialog with the paywall that waits for the store's price and then offers
 * the full set. While it is open the presenter's hint is hidden; on close its results show again.
 */
public final class UnlockPrompt {
    public final HostActivity activity;
    public final Presenter presenter;
    public Dialog dialog;
    public PaywallView paywallView;

    public UnlockPrompt(HostActivity activity, Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Opens the offer for the category of the tapped letter. The offer is the whole set, so the
     * letter itself does not change it. The product is hindi.alphanum.v2 with no purchases and
     * hindi.upgrade.alphanum.v2 with any.
     */
    public void show(final String category, String letter) {
        MPAppSession session = (MPAppSession) activity.getApplication();
        final Progress progress = session.getBillingClient();

        View root = activity.getLayoutInflater().inflate(R.layout.paywall, null);
        final PaywallView view = new PaywallView(activity, root);
        view.activity = activity;
        view.rootView = root;
        view.messageText = (TextView) root.findViewById(R.id.paywall_message);
        view.buyButton = root.findViewById(R.id.paywall_buy);
        view.progressView = (TextView) root.findViewById(R.id.paywall_progress);
        view.gridView = (GridView) root.findViewById(R.id.paywall_grid);
        view.analytics = session.getAnalyticsHolder();
        view.upgradeAnalytics = session.getPrefsHolder();
        view.hasPicker = MozhiRemoteConfig.getInstance().getBoolean("a_iap_pack_img");
        DataHolder holder = new DataHolder();
        holder.activity = activity;
        holder.catalogue = session.getLetterCatalogue();
        view.dataHolder = holder;
        this.paywallView = view;

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (presenter != null) {
            presenter.hideHint();
            // The listener is set before show, so any dismissal, whether by button, back or an
            // outside touch, brings the results back.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    presenter.showResult();
                }
            });
        }
        this.dialog = dialog;
        dialog.show();

        // The product is chosen once, and the same string serves the query, the price lookup and
        // the buy listener, so all three refer to the same item.
        final String product = progress.getPurchasedItems().isEmpty() ? "hindi.alphanum.v2" : "hindi.upgrade.alphanum.v2";
        final BuyClickListener buyListener = new BuyClickListener(activity, progress, product);
        view.showMessage(activity.getString(R.string.offer_waiting), category, "m_ia_ld");
        progress.queryProduct(product, new Runnable() {
            @Override
            public void run() {
                String price = progress.productDetails.get(product);
                // The store's reply may come on another thread, so the view update is posted to
                // the UI thread.
                activity.runOnUiThread(new PlaybackTask(view, product, price, category, buyListener, 1));
            }
        });
    }
}
