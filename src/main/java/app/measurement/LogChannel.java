/*
 * Formats a message with up to three arguments into one line, records it in messages and prints it
 * with Log.println at the channel's fixed tag and priority. The four public methods differ only in
 * how many arguments they pass to write.
 */
package app.measurement;

import android.util.Log;

import java.util.ArrayList;

/**
 * Writes lines under one tag at one android.util.Log priority, and keeps each line in messages.
 * A line is the message, then ": " and the arguments separated by ", " when there are any.
 */
public final class LogChannel {
    public final String tag;
    public final int priority;
    public final ArrayList<String> messages = new ArrayList<>();

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    /**
     * The argument comes first in the call but is still written after the message, e.g.
     * logArgFirst(5, "count") writes "count: 5".
     */
    public void logArgFirst(Object arg, String message) {
        write(message, arg);
    }

    public void logPair(String message, Object first, Object second) {
        write(message, first, second);
    }

    public void logTriple(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    private void write(String message, Object... args) {
        // String.valueOf turns a null message into "null" rather than throwing.
        StringBuilder line = new StringBuilder(String.valueOf(message));
        for (int i = 0; i < args.length; i++) {
            // Example: write("load", 1, null) gives "load: 1, null"; with no arguments the line is
            // the message alone.
            line.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        String text = line.toString();
        // The line is stored before it is printed, and messages keeps every line for as long as
        // the channel lives.
        messages.add(text);
        Log.println(priority, tag, text);
    }
}
