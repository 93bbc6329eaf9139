/*
 * Gives a bitmap of exactly the target size: 300x200 into 100x100 scales by 0.5 to 150x100, then
 * cuts a 100x100 piece starting at x 25, y 0.
 */
package app.transforms;

import android.graphics.Bitmap;

/**
 * Scales the bitmap, keeping its shape, to cover the target and cuts out the target's size from
 * its middle.
 */
public final class CenterCropTransform extends BitmapTransform {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        Bitmap scaled = scale(source, ScaleStrategy.CROP.factor(source.getWidth(), source.getHeight(), width, height));
        // The min stops rounding that leaves the scaled bitmap a pixel short from making
        // createBitmap throw.
        int cropWidth = Math.min(width, scaled.getWidth());
        int cropHeight = Math.min(height, scaled.getHeight());
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - cropWidth) / 2, (scaled.getHeight() - cropHeight) / 2,
                cropWidth, cropHeight);
    }
}
