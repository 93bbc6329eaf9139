/*
 * Holds the activity only weakly, so a pending step doesn't keep a closed screen alive, then hands
 * the work to a DelayedTask of kind 7.
 */
package app.common;

import app.hindi.HostActivity;
import app.quiz.QuizPanel;
import app.state.RoundState;
import app.tasks.DelayedTask;

import java.lang.ref.WeakReference;

/**
 * The step 500 ms after a round is shown, held only weakly to its activity: plays the asked
 * letter's sound only while the activity is alive.
 */
public final class ReopenTask implements Runnable {
    public final QuizPanel panel;
    public final WeakReference<HostActivity> activityRef;
    public final RoundState state;
    // Which of the quiz's delayed steps this is; 2 is the question sound of a live activity.
    public final int kind;

    public ReopenTask(QuizPanel panel, WeakReference<HostActivity> activityRef, RoundState state, int kind) {
        this.panel = panel;
        this.activityRef = activityRef;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        HostActivity activity = activityRef.get();
        // A cleared reference, a finishing activity or a destroyed one each end the step silently,
        // so no sound plays after the screen has closed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // The DelayedTask runs at once on this same thread rather than being scheduled again.
        new DelayedTask(panel, state, 7, false).run();
    }
}
