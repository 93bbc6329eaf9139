/*
 * Replaces each %s with String.valueOf of the next argument and knows no other format codes, so
 * format("%s of %s", 3, 5) gives "3 of 5".
 */
package app.text;

public final class Messages {
    private Messages() {
    }

    /**
     * Fills each %s of template in turn with the next argument; a %s left without an argument
     * stays as written.
     */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int next = 0;
        while (next < args.length) {
            int at = template.indexOf("%s", start);
            // With no placeholder left, any arguments that remain are dropped.
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[next++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        return builder.toString();
    }
}
