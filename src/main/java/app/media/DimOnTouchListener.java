/*
 * Tints the stored view's background translucent black while pressed and clears it on release or
 * cancel.
 */
package app.media;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public final class DimOnTouchListener implements View.OnTouchListener {
    public final View view;

    public DimOnTouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final View view = this.view;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                view.setBackgroundColor(Color.argb(50, 0, 0, 0));
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Zero is fully transparent, so a background set earlier is replaced, not
                // restored.
                view.setBackgroundColor(0);
                break;
            }
        }
        // False leaves the event unconsumed, so other touch and click handling still runs.
        return false;
    }
}
