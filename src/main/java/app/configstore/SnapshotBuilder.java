/*
 * A mutable builder. fetchTime stays 0 unless set, which marks the values as not fetched. build
 * re-parses the text of configs, so it can throw JSONException.
 */
package app.configstore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a ConfigSnapshot from the values in configs and the fetch time.
 */
public final class SnapshotBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTime;

    /** The snapshot keeps its own copy of configs, so later changes to configs don't reach it. */
    public ConfigSnapshot build() throws JSONException {
        return new ConfigSnapshot(new JSONObject(configs.toString()), fetchTime);
    }
}
