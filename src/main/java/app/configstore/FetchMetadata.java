/*
 * A thin wrapper over one preferences store.
 */
package app.configstore;

import android.content.SharedPreferences;

/**
 * The fetch settings kept in preferences: minimum_fetch_interval_in_seconds.
 */
public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setMinimumFetchInterval(long seconds) {
        // commit writes the value on the calling thread before returning, unlike apply.
        prefs.edit().putLong("minimum_fetch_interval_in_seconds", seconds).commit();
    }
}
