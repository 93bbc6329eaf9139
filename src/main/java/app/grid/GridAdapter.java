/*
 * Backs the sample grid with context and items, which the caller sets before use. getCount and
 * getView read both without checks, so neither may be null, and every element of items must be a
 * GridItem.
 */
package app.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.media.ImageUtils;

import java.util.List;

/**
 * Shows each GridItem of the paywall's sample grid as its letter image.
 */
public final class GridAdapter extends BaseAdapter {
    public Context context;
    public List items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a newly made one gets the 48 dp height and the
        // scale type.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 48.0f)));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        GridItem item = (GridItem) items.get(position);
        // The bitmap is loaded on every bind, on the thread that calls getView.
        imageView.setImageBitmap(ImageUtils.loadLetterBitmap(context, item.category, item.value));
        return imageView;
    }
}
