/*
 * Applies scaled sizes: text sizes in sp through TextView, and paddings in dp turned into pixels
 * with ImageUtils.dpToPx.
 */
package app.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.media.ImageUtils;

/**
 * Sets text sizes in sp and paddings in dp.
 */
public final class TextStyler {
    public final Context context;

    public TextStyler(Context context) {
        this.context = context;
    }

    public void applyTextSize(TextView textView, int sp) {
        // COMPLEX_UNIT_SP follows the user's font scale: 16 sp at font scale 1.5 renders like 24
        // sp at scale 1.0.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void applyPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(ImageUtils.dpToPx(context, left), ImageUtils.dpToPx(context, top),
                ImageUtils.dpToPx(context, right), ImageUtils.dpToPx(context, bottom));
    }
}
