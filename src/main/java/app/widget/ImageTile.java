/*
 * Binds a quiz option to an image view, setting the letter bitmap, the label as content
 * description and the visibility together in each path.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.media.ImageUtils;
import app.model.Option;

/**
 * An answer tile of the quiz: shows one option's letter image.
 */
public final class ImageTile extends ImageView {

    public ImageTile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the option's letter; without an option (a round with fewer choices) the tile is hidden. */
    public void setImageResource(Option option) {
        if (option == null) {
            setContentDescription(null);
            // INVISIBLE keeps the empty tile's space, unlike GONE, so the other tiles do not
            // shift.
            setVisibility(View.INVISIBLE);
            return;
        }
        setImageBitmap(ImageUtils.loadLetterBitmap(getContext(), option.category, option.value));
        setContentDescription(option.label());
        setVisibility(View.VISIBLE);
    }
}
