/*
 * Both caches are consulted through getCached, so a first read may touch the file on the calling
 * thread. getBoolean tries the active snapshot, then the defaults, and logs and returns false when
 * neither yields a boolean. Only an active hit is recorded in usedKeys.
 */
package app.configstore;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads config values: the active (activated) value first, then the default.
 */
public final class ConfigValueReader {
    /**
     * Both patterns are anchored and case-insensitive: "TRUE" and "Yes" match, but " true" with a
     * leading space matches neither.
     */
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    // Keys whose active value has been used.
    public final Set<String> usedKeys = new HashSet<>();

    public ConfigValueReader(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    /** The string value of key in the cache's snapshot, or null when it has none. */
    public static String readString(ConfigCache cache, String key) {
        ConfigSnapshot snapshot = cache.getCached();
        if (snapshot == null) {
            return null;
        }
        // optString with a null fallback returns null for an absent key, and the callers treat
        // that as no value.
        return snapshot.values.optString(key, null);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** Records that the active value of key (from snapshot) was used. */
    public synchronized void onValueRead(String key, ConfigSnapshot snapshot) {
        // Synchronized because usedKeys is a HashSet shared by every caller. The has check keeps
        // keys the snapshot lacks out of the set.
        if (snapshot != null && snapshot.values.has(key)) {
            usedKeys.add(key);
        }
    }

    /**
     * The active value when it reads as a boolean ("true", "1", "yes", "on" ... or "false", "0",
     * "no", "off", ""), else the default value read the same way, else false.
     */
    public boolean getBoolean(String key) {
        // Example: an active "Yes" gives TRUE, is recorded and is returned. An active "maybe"
        // gives null, so the default is read. If the default is also missing, the key is logged
        // and false is returned.
        Boolean active = asBoolean(readString(activeCache, key));
        if (active != null) {
            onValueRead(key, activeCache.getCached());
            return active;
        }
        Boolean fallback = asBoolean(readString(defaultsCache, key));
        if (fallback != null) {
            return fallback;
        }
        logMissing(key, "Boolean");
        return false;
    }

    /** The value read as a boolean, or null when it is missing or reads as neither. */
    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        if (TRUE_PATTERN.matcher(value).matches()) {
            return Boolean.TRUE;
        }
        return FALSE_PATTERN.matcher(value).matches() ? Boolean.FALSE : null;
    }
}
