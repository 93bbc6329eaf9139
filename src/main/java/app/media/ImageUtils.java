/*
 * Static helpers: dpToPx converts units, loadTypeface and applyFont load a font from assets, and
 * loadLetterBitmap builds an asset name, reads it through readImageBytes and decodes it. A missing
 * asset becomes null rather than an exception.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Screen units, the app's font and the letter images read from assets.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** dp in pixels, rounded, e.g. 20dp at density 3 gives 60. */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values, e.g. 1.5dp at density
        // 1.5 gives 2.25 + 0.5, cast to 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Typeface loadTypeface(Context context, String assetPath) {
        // A new Typeface is made on every call, and applyFont calls this each time it runs.
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    /** The image of a letter, assets/small_<category>_<letter>.png, or null when there is none. */
    public static Bitmap loadLetterBitmap(Context context, String category, String letter) {
        // Example: category "Vowels" and letter "a" read the asset small_Vowels_a.png.
        byte[] bytes = readImageBytes(context, "small_" + category + "_" + letter + ".png");
        // An empty array stands for an unreadable asset, so no decode is tried; decodeByteArray
        // can still give null for bytes that aren't an image.
        return (bytes.length == 0) ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The bytes of an asset; empty when it cannot be read. */
    public static byte[] readImageBytes(Context context, String path) {
        // try-with-resources closes the asset stream on every path, the IOException one included.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at end of stream; the loop also stops on 0.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            // Any IOException, from open or from read, becomes an empty array, so a missing file
            // and a read error look the same to callers.
            return new byte[0];
        }
    }

    /** Sets the app's font on a text view. */
    public static void applyFont(Context context, TextView textView) {
        textView.setTypeface(loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
    }
}
