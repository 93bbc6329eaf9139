/*
 * Map of options keyed by any object; get reads it directly, so an option set to null and one
 * never set look the same.
 */
package app.options;

import java.util.HashMap;

/**
 * Options of one load, by option key, read by the data loaders; an option not set gives null.
 */
public final class LoadOptions {
    public final HashMap<Object, Object> values = new HashMap<>();

    public Object get(Object option) {
        return values.get(option);
    }
}
