/*
 * Lookup table with five entries, one per level ordinal 0 to 4; an ordinal of 5 or more is outside
 * the array and throws ArrayIndexOutOfBoundsException.
 */
package app.measurement;

/**
 * Maps the ordinal of a log level (levels are 1-based, so level n has ordinal n - 1) to its case in
 * ConfigWrapper.logToChannel. The fifth level has no case of its own (0) and goes to otherLevel.
 */
public final class LevelSwitchMap {
    public static final int[] values = {1, 2, 3, 4, 0};

    private LevelSwitchMap() {
    }
}
