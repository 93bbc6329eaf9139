/*
 * Row holder for a category preview that looks up the four letter images, the lock icon, the card
 * and its two rows once in the constructor, so binding only reads the fields. It also styles the
 * card with the passed background and padding of 8 on every side.
 */
package app.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.parcel.ItemViewHolder;
import app.style.TextStyler;

import com.lorvoro.mozhi101.R;

/**
 * A category's preview row: a card with its first four letters in two rows of two, and a lock
 * icon.
 */
public final class PreviewRowHolder extends ItemViewHolder {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView lockIcon;
    public final View cardView;
    public final View upperRow;
    public final View lowerRow;

    /**
     * The view must hold all eight ids; cardView is used at once below, so its lookup must not
     * give null.
     */
    public PreviewRowHolder(View view, Context context, Drawable cardBackground, TextStyler styler) {
        super(view);
        firstImage = (ImageView) view.findViewById(R.id.first_image);
        secondImage = (ImageView) view.findViewById(R.id.second_image);
        thirdImage = (ImageView) view.findViewById(R.id.third_image);
        fourthImage = (ImageView) view.findViewById(R.id.fourth_image);
        lockIcon = (ImageView) view.findViewById(R.id.preview_lock);
        cardView = view.findViewById(R.id.preview_card);
        upperRow = view.findViewById(R.id.upper_row);
        lowerRow = view.findViewById(R.id.lower_row);
        cardView.setBackground(cardBackground);
        // Padding is set after the background because setting a background whose drawable has its
        // own padding replaces the view's padding; the unit of the 8s is whatever
        // TextStyler.applyPadding uses.
        styler.applyPadding(cardView, 8, 8, 8, 8);
    }
}
