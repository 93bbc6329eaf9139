/*
 * Records events in memory for one MeasurementState: logEvent wraps its arguments in an Event and
 * appends it to events. The list keeps every call in call order, and nothing in this class removes
 * entries.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Logs events for the measurement state it belongs to and keeps them, oldest first, in events.
 */
public final class EventLogger {
    public final MeasurementState host;
    public final ArrayList<Event> events = new ArrayList<>();

    public EventLogger(MeasurementState host) {
        this.host = host;
    }

    /** One logged event as given to logEvent. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final boolean firstFlag;
        public final boolean secondFlag;
        /**
         * The time is as the caller passed it; it is not taken from the host's clock.
         */
        public final long time;

        public Event(String origin, String name, Bundle params, boolean firstFlag, boolean secondFlag, long time) {
            this.origin = origin;
            this.name = name;
            // The Bundle is kept by reference, so later changes to it show in the stored event.
            this.params = params;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.time = time;
        }
    }

    /** Logs the event name under origin at time (wall-clock milliseconds), keeping the two flags with it. */
    public void logEvent(String origin, String name, Bundle params, boolean firstFlag, boolean secondFlag, long time) {
        // Call order, not time, sets the list order: an event with an earlier time logged after a
        // later one still comes after it.
        events.add(new Event(origin, name, params, firstFlag, secondFlag, time));
    }
}
