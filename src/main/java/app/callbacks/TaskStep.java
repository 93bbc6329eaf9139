/*
 * then always returns TaskUtils.forResult(null). It ignores both the result it receives and kind,
 * so the next step in the chain gets null.
 */
package app.callbacks;

import app.pending.PendingTask;
import app.tasks.TaskUtils;

/**
 * A chain step that drops the result it is given and passes on nothing: kind 10 follows the
 * storing of the defaults, kind 11 follows a fetch (what the next step needs is in the caches).
 */
public final class TaskStep implements PendingTask.SuccessContinuation {
    public final int kind;

    public TaskStep(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask then(Object result) {
        return TaskUtils.forResult(null);
    }
}
