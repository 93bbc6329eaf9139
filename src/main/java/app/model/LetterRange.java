/*
 * Mutable pair of inclusive bounds: start 3 and end 5 cover letters 3, 4 and 5.
 */
package app.model;

/**
 * Letters start to end of a category, both included.
 */
public final class LetterRange {
    public long start;
    public long end;

    public LetterRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
