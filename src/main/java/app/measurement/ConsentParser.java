/*
 * Turns a one-character consent code back into a ConsentState by scanning the enum's codes.
 */
package app.measurement;

public final class ConsentParser {
    private ConsentParser() {
    }

    /**
     * The state whose code is c: '1' is GRANTED, '0' DENIED. Any other character is UNINITIALIZED.
     */
    public static ConsentState fromChar(char c) {
        // A linear scan over three values; '-' matches UNINITIALIZED directly, and an unknown
        // character such as 'x' falls through to the same result.
        for (ConsentState state : ConsentState.values()) {
            if (state.code == c) {
                return state;
            }
        }
        return ConsentState.UNINITIALIZED;
    }
}
