/*
 * Base for bitmap resizes: subclasses get a factor from ScaleStrategy and apply it through scale.
 */
package app.transforms;

import android.graphics.Bitmap;

/**
 * Changes a decoded bitmap for a target of the given size.
 */
public abstract class BitmapTransform {
    public abstract Bitmap transform(Bitmap source, int width, int height);

    /** The source scaled by factor, or the source itself for factor 1. */
    public static Bitmap scale(Bitmap source, float factor) {
        if (factor == 1.0f)
            return source;
        // Sizes are kept at 1 or more because createScaledBitmap rejects zero: a width of 3 at
        // factor 0.1 rounds to 0 and becomes 1.
        int width = Math.max(1, Math.round(source.getWidth() * factor));
        int height = Math.max(1, Math.round(source.getHeight() * factor));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
