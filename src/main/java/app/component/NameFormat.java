/*
 * The index is appended as decimal text, so a negative index keeps its minus sign.
 */
package app.component;

/**
 * Event names made from a prefix and a list position, e.g. indexed(1, "iask_") is "iask_1".
 */
public final class NameFormat {
    public static String indexed(int index, String prefix) {
        return prefix + index;
    }
}
