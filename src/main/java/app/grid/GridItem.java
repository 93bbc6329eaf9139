/*
 * Immutable; value and category are the strings GridAdapter passes to loadLetterBitmap.
 */
package app.grid;

/**
 * One letter of the paywall's sample grid: its number in the category and the category name.
 */
public final class GridItem {
    public final String value;
    public final String category;

    public GridItem(String value, String category) {
        this.value = value;
        this.category = category;
    }
}
