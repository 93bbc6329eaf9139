/*
 * Plain data holder for one letter; categoryId is a string, not a reference to a Category object,
 * and both flags start false.
 */
package app.model;

/**
 * One letter of a category: value is its number in the category ("1"), letter the name of its
 * image and sound.
 */
public final class Entry {
    public String value;
    public String letter;
    public String categoryId;
    public boolean enabled;
    public boolean freeSample;
}
