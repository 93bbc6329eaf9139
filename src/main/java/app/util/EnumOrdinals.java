/*
 * The R8 helper that turns an unboxed enum value into its ordinal: the values are 1-based.
 */
package app.util;

public final class EnumOrdinals {
    /**
     * Value 1 gives ordinal 0, and value 3 gives 2.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
