/*
 * Dims the stored view to 80 percent of its current alpha while pressed and restores the saved
 * alpha on release or cancel.
 */
package app.media;

import android.view.MotionEvent;
import android.view.View;

public final class FadeOnTouchListener implements View.OnTouchListener {
    /**
     * Alpha read at the last press and written back on release; for example, 1.0 dims to 0.8 and
     * then returns to 1.0.
     */
    public float savedAlpha;

    public final View view;

    public FadeOnTouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final View view = this.view;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final float alpha = view.getAlpha();
                this.savedAlpha = alpha;
                view.setAlpha(alpha * 0.8f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                view.setAlpha(this.savedAlpha);
                break;
            }
        }
        return false;
    }
}
