/*
 * Lets callers reach a LogClient from any object that owns one; LogClient itself answers by
 * returning itself.
 */
package app.logging;

import app.measurement.LogClient;

/**
 * Something that has a log: getLog gives the client holding its channels.
 */
public interface LogSource {
    LogClient getLog();
}
