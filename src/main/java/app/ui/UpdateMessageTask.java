/*
 * Runnable that performs showMessage's direct steps when it runs: it logs the event name, sets the
 * message text, hides the buy button, shows the progress view and passes the subtitle to
 * updateGrid. showMessage posts it with runOnUiThread so these view changes happen on the UI
 * thread.
 */
package app.ui;

import android.view.View;

public final class UpdateMessageTask implements Runnable {
    public final PaywallView holder;
    public final String message;
    public final String subtitle;
    public final String eventName;

    public UpdateMessageTask(PaywallView holder, String message, String sub, String name) {
        this.holder = holder;
        this.message = message;
        this.eventName = name;
        this.subtitle = sub;
    }

    @Override
    public final void run() {
        String name = this.eventName;
        PaywallView holderr = this.holder;
        String message = this.message;
        String sub = this.subtitle;
        holderr.analytics.logEvent(name);
        holderr.messageText.setText(message);
        holderr.buyButton.setVisibility(View.GONE);
        holderr.progressView.setVisibility(View.VISIBLE);
        holderr.updateGrid(sub);
    }
}
