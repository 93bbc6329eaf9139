/*
 * Shows an image load in an ImageView: the placeholder goes in as a Drawable when loading starts,
 * and the result then replaces it, cast to the type the mode names.
 */
package app.targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows an image request's placeholder and result in an ImageView: mode 0 takes a Bitmap, mode 1
 * a Drawable.
 */
public final class ImageTarget {
    public final ImageView view;
    public final int mode;

    public ImageTarget(ImageView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    /**
     * Any mode other than 0 takes the Drawable path, and a resource of the wrong type for the mode
     * throws ClassCastException.
     */
    public void onResourceReady(Object resource) {
        if (mode == 0)
            view.setImageBitmap((Bitmap) resource);
        else
            view.setImageDrawable((Drawable) resource);
    }
}
