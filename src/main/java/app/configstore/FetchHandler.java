/*
 * Only bundles what a fetch depends on; FetchTask reads server and cache from it. customHeaders
 * starts empty and is mutable, so any headers put in it are seen by every user of this handler.
 */
package app.configstore;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * What a fetch needs: the server, the cache of the last fetched values, the stored settings, the
 * headers every fetch sends and the executor fetches run on.
 */
public final class FetchHandler {
    // 12 hours
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCache cache;
    public final FetchMetadata metadata;
    public final RemoteConfigServer server;
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Executor executor, ConfigCache cache, FetchMetadata metadata, RemoteConfigServer server) {
        this.executor = executor;
        this.cache = cache;
        this.metadata = metadata;
        this.server = server;
    }
}
