/*
 * Completion callback of a pending task that writes one log line: a debug line with the task
 * result on success, or a warning carrying the task's exception on failure.
 */
package app.listeners;

import android.util.Log;

import app.pending.PendingTask;

/**
 * Told when the fetch-and-activate chain ends (kind 7): logs whether new values were activated,
 * or why the chain stopped. holder is the remote-config holder the chain was started for.
 */
public final class CompletionListener implements PendingTask.CompleteListener {
    public final int kind;
    public final Object holder;

    public CompletionListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onComplete(PendingTask task) {
        // getResult is read only on success and getException only on failure, so neither is asked
        // of a task in the wrong state.
        if (task.isSuccessful()) {
            Log.d("FirebaseRemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.w("FirebaseRemoteConfig", "Fetch failed", task.getException());
        }
    }
}
