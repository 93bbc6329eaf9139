/*
 * Turns Callables and plain values into PendingTasks. call returns the task at once and completes
 * it later on the executor's thread, while forResult completes it before returning.
 */
package app.tasks;

import app.pending.PendingTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Makes PendingTasks from work and from values.
 */
public final class TaskUtils {

    private TaskUtils() {
    }

    /** Runs the work on the executor; the task gets its return value or the exception it threw. */
    public static PendingTask call(Executor executor, Callable<?> callable) {
        PendingTask task = new PendingTask();
        // Any Exception, checked or runtime, becomes the task's exception, but an Error thrown by
        // the work is not caught here.
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** A task already completed with the value. */
    public static PendingTask forResult(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }
}
