/*
 * Builds the nine channels for one tag up front, each at a fixed priority, so callers pick a
 * channel by field rather than passing a level. Levels two and three each have three channels at
 * the same priority that differ only in tag, and each channel keeps its own message list.
 */
package app.measurement;

import android.util.Log;

import app.logging.LogSource;

/**
 * One channel per log level, from the most severe (firstLevel, Log.ERROR) to otherLevel
 * (Log.VERBOSE). Levels two and three also have a flagged and an unmarked channel, written under
 * the tag with ":flagged" or ":unmarked" added. The client is its own log source.
 */
public final class LogClient implements LogSource {
    public final LogChannel firstLevel;
    public final LogChannel secondLevel;
    public final LogChannel secondLevelFlagged;
    public final LogChannel secondLevelUnmarked;
    public final LogChannel thirdLevel;
    public final LogChannel thirdLevelFlagged;
    public final LogChannel thirdLevelUnmarked;
    public final LogChannel fourthLevel;
    public final LogChannel otherLevel;

    /**
     * Example: tag "Measure" gives secondLevelFlagged writing under "Measure:flagged" at WARN,
     * while secondLevel writes under "Measure" at the same priority.
     */
    public LogClient(String tag) {
        firstLevel = new LogChannel(tag, Log.ERROR);
        secondLevel = new LogChannel(tag, Log.WARN);
        secondLevelFlagged = new LogChannel(tag + ":flagged", Log.WARN);
        secondLevelUnmarked = new LogChannel(tag + ":unmarked", Log.WARN);
        thirdLevel = new LogChannel(tag, Log.INFO);
        thirdLevelFlagged = new LogChannel(tag + ":flagged", Log.INFO);
        thirdLevelUnmarked = new LogChannel(tag + ":unmarked", Log.INFO);
        fourthLevel = new LogChannel(tag, Log.DEBUG);
        otherLevel = new LogChannel(tag, Log.VERBOSE);
    }

    @Override
    public LogClient getLog() {
        return this;
    }
}
