/*
 * Holds the mutable state of one quiz run, which QuizFragment drives. setOptions resets a run, the
 * fragment removes letters from remaining on right first picks, and getUnanswered feeds a retry.
 */
package app.round;

import app.common.RoundList;
import app.model.Option;
import app.state.RoundState;

import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One run of the quiz: the letters asked in order, the round now shown and the letters not yet
 * answered right.
 */
public final class Round {
    public MPAppSession session;
    // The whole range, enabled or not.
    public RoundList roundList;
    // The enabled letters of the range: what a full run asks and what the score counts.
    public ArrayList<Option> all;
    // The letters this run asks, one round each.
    public ArrayList<Option> options;
    // Round now shown; -1 before the first.
    public int index = -1;
    // Tiles picked wrong in the round now shown.
    public HashSet<Integer> answered = new HashSet<>();
    public RoundState current;
    // Letters of this run not answered right at the first pick; a right first pick takes its
    // letter out.
    public ArrayList<Option> remaining = new ArrayList<>();

    /** Starts a run over the given letters: all of them remain, and the index is before the first. */
    public void setOptions(ArrayList<Option> list) {
        this.options = list;
        // A separate copy, so removing letters from remaining never shrinks options or the
        // caller's list.
        this.remaining = new ArrayList<>(list);
        this.index = -1;
    }

    /**
     * Makes the list the wrong choices for the asked letter: it drops the asked letter itself,
     * which a letter outside every look-alike group would still hold.
     */
    public void setCandidates(Option asked, ArrayList<Option> candidates) {
        // Compares by label, so every candidate with the asked letter's label goes, even one held
        // in a distinct Option object.
        candidates.removeIf(o -> o.label().equals(asked.label()));
    }

    /** The letters still not answered right, in the order they were asked. */
    public ArrayList<Option> getUnanswered() {
        // A copy, so a caller may pass it to setOptions, which replaces remaining, without the two
        // lists aliasing.
        return new ArrayList<>(remaining);
    }
}
