/*
 * Holds a one-shot outcome, a result or an exception, and chains later steps onto it. Completion
 * through setResult or setException stores the outcome under the object's lock and then runs every
 * queued callback on the completing thread. Callbacks registered after completion run at once on
 * the registering thread. continueWithTask and onSuccessTask each create a fresh task and hand the
 * step to the given executor. They then link the fresh task to the task the step returns, so
 * nested steps flatten into one outcome.
 */
package app.pending;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The outcome of a piece of work that finishes later: a result, or the exception that stopped it.
 * Steps chained after it run on the executor they name once it is complete.
 */
public final class PendingTask {

    /** A step that runs whether the task before it succeeded or failed. */
    public interface Continuation {
        PendingTask then(PendingTask task) throws Exception;
    }

    /** A step that runs only when the task before it succeeded; it gets that task's result. */
    public interface SuccessContinuation {
        PendingTask then(Object result) throws Exception;
    }

    /** Told once the task is complete, successful or not. */
    public interface CompleteListener {
        void onComplete(PendingTask task);
    }

    /**
     * Set by finish. isSuccessful needs it because a pending task also has a null exception.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    // Work waiting for completion; run once, by the thread that completes the task.
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        ArrayList<Runnable> toRun;
        // Storing the outcome and taking the queued work happen in one locked step. A whenComplete
        // racing with this call therefore either lands in the snapshot or sees complete and runs
        // its work itself.
        synchronized (this) {
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Callbacks run outside the lock, because they call the synchronized getters of this task
        // and may queue further work on it.
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    /** Runs the work now when the task is already complete, else when it completes. */
    private void whenComplete(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                waiting.add(runnable);
                return;
            }
        }
        // Reached only when the task is already complete, so the work runs on the calling thread
        // before whenComplete returns.
        runnable.run();
    }

    /** Completes this task the way the given one completes. */
    private void completeFrom(PendingTask source) {
        // Forwards the source's outcome: success copies its result and failure copies its
        // exception. A null source throws NullPointerException here, and the callers below catch
        // it and fail the next task with it.
        source.whenComplete(() -> {
            if (source.isSuccessful()) {
                setResult(source.getResult());
            } else {
                setException(source.getException());
            }
        });
    }

    /**
     * Runs the step on the executor once this task is complete, whatever its outcome; the
     * returned task completes as the step's task does.
     */
    public PendingTask continueWithTask(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        // The executor is asked only once this task completes. The step then gets this very task,
        // so it can read either outcome.
        whenComplete(() -> executor.execute(() -> {
            try {
                // next completes only when the task returned by the step completes, so a step that
                // returns a still pending task keeps the chain waiting.
                next.completeFrom(continuation.then(this));
            } catch (Exception e) {
                // An exception thrown by the step fails next instead of escaping onto the
                // executor's thread.
                next.setException(e);
            }
        }));
        return next;
    }

    /**
     * Runs the step on the executor with this task's result once it succeeded. When this task
     * failed the step is skipped and the returned task fails with the same exception.
     */
    public PendingTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        PendingTask next = new PendingTask();
        whenComplete(() -> {
            // Checked on the completing thread. A failure skips the executor entirely and passes
            // the same exception object on to next.
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            executor.execute(() -> {
                try {
                    next.completeFrom(continuation.then(getResult()));
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next;
    }

    /** Tells the listener once this task is complete, on the thread that completes it. */
    public PendingTask addOnCompleteListener(CompleteListener listener) {
        // When this task is already complete, the listener runs at once on the calling thread.
        // Returning this, not a new task, lets further listeners chain onto the same task.
        whenComplete(() -> listener.onComplete(this));
        return this;
    }
}
