/*
 * One-method contract for anything that takes an event by origin, name and parameters, without the
 * time and flags EventLogger keeps.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Takes an event by origin, name and parameters.
 */
public interface EventSink {
    void reportEvent(String origin, String name, Bundle params);
}
