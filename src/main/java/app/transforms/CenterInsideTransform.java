/*
 * Uses the INSIDE factor, which is capped at 1, so a source that already fits is returned
 * unchanged.
 */
package app.transforms;

import android.graphics.Bitmap;

/**
 * Shrinks the bitmap, keeping its shape, to fit the target; a bitmap that fits stays as it is.
 */
public final class CenterInsideTransform extends BitmapTransform {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scale(source, ScaleStrategy.INSIDE.factor(source.getWidth(), source.getHeight(), width, height));
    }
}
