/*
 * Both checks hand back the value they were given, so a call can wrap an argument inline;
 * checkNotNull only adds a fixed message.
 */
package app.checks;

/**
 * Argument checks that fail with NullPointerException.
 */
public final class Validator {
    private Validator() {
    }

    public static Object checkNotNull(Object value) {
        return checkNotNullWithMessage(value, "Argument must not be null");
    }

    public static Object checkNotNullWithMessage(Object value, String message) {
        if (value == null)
            throw new NullPointerException(message);
        return value;
    }
}
