/*
 * Uses the FIT factor, which can exceed 1, so small bitmaps are enlarged until one side meets the
 * target.
 */
package app.transforms;

import android.graphics.Bitmap;

/**
 * Scales the bitmap, keeping its shape, to fit the target.
 */
public final class FitCenterTransform extends BitmapTransform {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scale(source, ScaleStrategy.FIT.factor(source.getWidth(), source.getHeight(), width, height));
    }
}
