/*
 * Chains activation after a fetch. The fetch result is ignored, and the chain finishes as the
 * activate task does, with true or false.
 */
package app.remoteconfig;

import app.pending.PendingTask;

/**
 * The chain step after a fetch: activates the fetched values.
 */
public final class RemoteConfigContinuation implements PendingTask.SuccessContinuation {
    public final MozhiRemoteConfig config;

    public RemoteConfigContinuation(MozhiRemoteConfig config) {
        this.config = config;
    }

    @Override
    public PendingTask then(Object unused) {
        return config.activate();
    }
}
