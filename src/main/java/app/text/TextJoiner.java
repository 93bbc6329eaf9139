/*
 * Plain concatenation helpers. The builder form changes the caller's StringBuilder, which keeps
 * middle and end appended after the call.
 */
package app.text;

/**
 * Joins text pieces in order.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends middle and end to builder and returns the whole text. */
    public static String join(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }
}
