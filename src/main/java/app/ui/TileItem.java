/*
 * An immutable description of one grid row, built by HostScreen: entry is null for titles, and
 * range is set only on preview rows.
 */
package app.ui;

import app.model.Category;
import app.model.Entry;
import app.model.LetterRange;

/**
 * One row of the lessons grid. type 1 is a letter tile (entry), 4 a category title, 5 a preview
 * row (entry the category's first letter, range its letters).
 */
public final class TileItem {
    public final int type;
    public final Category category;
    public final Entry entry;
    public final LetterRange range;

    public TileItem(int type, Category category, Entry entry, LetterRange range) {
        this.type = type;
        this.category = category;
        this.entry = entry;
        this.range = range;
    }
}
