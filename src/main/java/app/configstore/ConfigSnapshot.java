/*
 * Holds references only: values is the JSONObject passed in, not a copy. Making a copy is
 * SnapshotBuilder.build's job.
 */
package app.configstore;

import org.json.JSONObject;

/**
 * One set of config values (key to string value) and when it was fetched (wall-clock millis,
 * 0 for values not fetched, such as the defaults).
 */
public final class ConfigSnapshot {
    public final JSONObject values;
    public final long fetchTime;

    public ConfigSnapshot(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static SnapshotBuilder newBuilder() {
        return new SnapshotBuilder();
    }
}
