/*
 * Binds one results row per letter of the range from two index lists the caller fills before the
 * list is shown. correct maps a letter's place among the enabled letters to its position in items,
 * and selected names missed places in that enabled numbering. The three lists must agree: a
 * selected number with no matching entry in correct marks no row.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageUtils;
import app.model.Option;
import app.parcel.ItemAdapter;
import app.parcel.ItemViewHolder;

import com.lorvoro.mozhi101.R;

import java.util.ArrayList;

/**
 * The results list: a row per letter of the range with its image and whether it was answered
 * right, missed, or left out as locked.
 */
public final class SelectionModel extends ItemAdapter {
    // Every letter of the range.
    public ArrayList<Option> items = new ArrayList<>();
    // Positions, among the enabled letters, of the letters missed.
    public ArrayList<Integer> selected = new ArrayList<>();
    // Positions, in items, of the enabled letters, ascending.
    public ArrayList<Integer> correct = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the list attach the row itself, while the row still takes parent's
        // layout params.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_row, parent, false);
        return new ItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Option option = items.get(position);
        View row = holder.itemView;
        ImageView image = (ImageView) row.findViewById(R.id.result_letter);
        TextView mark = (TextView) row.findViewById(R.id.result_mark);
        image.setImageBitmap(ImageUtils.loadLetterBitmap(row.getContext(), option.category, option.value));
        // The enabled letters keep the order of the range, so a letter's place among them is its
        // place in correct.
        int enabledPos = correct.indexOf(position);
        if (enabledPos < 0) {
            mark.setText("Locked");
            mark.setTextColor(Color.GRAY);
            // Every branch sets the alpha because holders are recycled. Without that, a locked
            // row's dimming would carry over to the next letter bound to it.
            row.setAlpha(0.5f);
        } else if (selected.contains(enabledPos)) {
            mark.setText("Missed");
            mark.setTextColor(Color.rgb(198, 40, 40));
            row.setAlpha(1.0f);
        } else {
            mark.setText("Right");
            mark.setTextColor(Color.rgb(46, 125, 50));
            row.setAlpha(1.0f);
        }
    }
}
