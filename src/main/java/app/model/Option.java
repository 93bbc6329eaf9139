/*
 * Immutable pair of a category name and a number within it, with label() joining them by one
 * space.
 */
package app.model;

/**
 * One letter a quiz can ask or offer: its category and its number there ("Vowels", "3").
 */
public final class Option {
    public final String category;
    public final String value;

    public Option(String category, String value) {
        this.category = category;
        this.value = value;
    }

    /** Category and number together, e.g. "Vowels 3": the same letter gives the same label. */
    public String label() {
        // Null parts print as "null", e.g. new Option(null, "3").label() gives "null 3".
        return category + " " + value;
    }
}
