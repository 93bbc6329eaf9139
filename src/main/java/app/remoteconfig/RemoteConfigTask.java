/*
 * A Callable that writes the settings' minimum fetch interval into the fetch handler's metadata
 * and returns null.
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Kind 0: stores the settings' minimum fetch interval in the fetch metadata.
 */
public final class RemoteConfigTask implements Callable<Object> {
    public final MozhiRemoteConfig config;
    public final int kind;
    public final ConfigSettings settings;

    public RemoteConfigTask(MozhiRemoteConfig config, int kind, ConfigSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // A null settings makes call throw NullPointerException. The interval is stored in
        // seconds, exactly as given.
        config.fetchHandler.metadata.setMinimumFetchInterval(settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
