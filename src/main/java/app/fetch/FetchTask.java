/*
 * Runs as a continuation of the cache read and decides between the cached snapshot and a new
 * server fetch by the snapshot's age. The fetch runs on whatever thread calls then, and its answer
 * reaches the cache through put.
 */
package app.fetch;

import app.configstore.ConfigSnapshot;
import app.configstore.FetchHandler;
import app.configstore.SnapshotBuilder;
import app.pending.PendingTask;
import app.tasks.TaskUtils;

import java.util.Map;

/**
 * Given the task that read the last fetched values: keeps them while they are younger than the
 * minimum interval, else asks the server and stores its answer with the fetch time. A failed
 * fetch fails the task and stores nothing.
 */
public final class FetchTask implements PendingTask.Continuation {
    public final FetchHandler handler;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public FetchTask(FetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public PendingTask then(PendingTask cacheTask) throws Exception {
        long now = System.currentTimeMillis();
        // A failed cache read counts as no previous fetch, so it forces a server request.
        ConfigSnapshot lastFetch = cacheTask.isSuccessful() ? (ConfigSnapshot) cacheTask.getResult() : null;
        // Example: with a 3600 s interval, a fetch made 1,800,000 ms ago keeps the cached values;
        // at 3,600,000 ms or more a new fetch runs. An interval of 0 makes every non-negative age
        // fetch again.
        if (lastFetch != null && now - lastFetch.fetchTime < minimumFetchIntervalSeconds * 1000L) {
            return TaskUtils.forResult(lastFetch);
        }
        SnapshotBuilder builder = ConfigSnapshot.newBuilder();
        builder.configs = handler.server.fetch(headers);
        // The time is taken before the request, so the stored fetch_time marks when the request
        // started.
        builder.fetchTime = now;
        return handler.cache.put(builder.build());
    }
}
