/*
 * Process-wide singleton: obtain creates the instance once under the class lock, and the
 * constructor makes a ServiceController and initializes it at once, so any state got from obtain
 * has a ready controller. ensureReady checks a controller passed in from outside and throws when
 * it is missing or not yet initialized.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import java.time.Clock;

/**
 * The measurement state of the process: one instance, made by the first obtain call, with its
 * clock and its service controller.
 */
public final class MeasurementState {
    /**
     * Held for the life of the process; once set, it is never replaced here.
     */
    private static MeasurementState instance;

    public final Context context;
    public final Bundle options;
    public final Clock clock;
    // Wall-clock milliseconds the state counts from.
    public final long startTime;
    public final ServiceController controller;

    private MeasurementState(Context context, Bundle options, Long startTime) {
        this.context = context;
        this.options = options;
        this.clock = Clock.systemUTC();
        // A given start time wins; null falls back to the clock's current milliseconds, so
        // obtain(context, options, null) counts from the moment of creation.
        this.startTime = startTime != null ? startTime : clock.millis();
        // this is handed out before the constructor finishes, so the controller must not read
        // state.controller in its own constructor; the shown one only stores the reference.
        this.controller = new ServiceController(this);
        // initialize runs last, so ready becomes true only after every other field of the state is
        // set.
        controller.initialize();
    }

    /**
     * The state, made from these arguments on the first call; later calls get the same state and
     * their arguments are not used. A null startTime means now.
     */
    public static synchronized MeasurementState obtain(Context context, Bundle options, Long startTime) {
        // synchronized makes the null check and the creation one step, so two threads can't each
        // build a state.
        if (instance == null) {
            instance = new MeasurementState(context, options, startTime);
        }
        return instance;
    }

    /** Throws IllegalStateException unless the controller exists and is initialized. */
    public static void ensureReady(ServiceController controller) {
        // null is checked first so a missing controller gets its own message, distinct from the
        // not-initialized case.
        if (controller == null) {
            throw new IllegalStateException("Service controller not created");
        }
        if (!controller.ready) {
            throw new IllegalStateException("Service controller not initialized");
        }
    }
}
