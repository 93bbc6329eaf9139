/*
 * Stand-in for the R8 helper that turns an unboxed enum value into its ordinal: the values are
 * 1-based.
 */
package androidx.fragment.app;

public final class N_2 {
    public static int e(int value) {
        return value - 1;
    }
}
