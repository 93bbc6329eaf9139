/*
 * Speaks a round's question after a delay. run compares the panel's live round with the RoundState
 * captured when the task was made, and plays the asked option's letter sound only while both still
 * match. force is passed on to the session's sound player unchanged.
 */
package app.tasks;

import app.quiz.QuizPanel;
import app.round.Round;
import app.model.Option;
import app.state.RoundState;

import com.lorvoro.mozhi101.shared.MPAppSession;

/**
 * The step 500 ms after a round is shown: plays the asked letter's sound, while that round is
 * still the one on the board.
 */
public final class DelayedTask implements Runnable {
    public final QuizPanel panel;
    public final RoundState state;
    // Which of the quiz's delayed steps this is; 7 is the question sound.
    public final int kind;
    // Plays even when sound is off.
    public final boolean force;

    public DelayedTask(QuizPanel panel, RoundState state, int kind, boolean force) {
        this.panel = panel;
        this.state = state;
        this.kind = kind;
        this.force = force;
    }

    @Override
    public void run() {
        Round round = (Round) panel.round;
        // A later round or the results screen has replaced this round.
        if (round.current != state || round.index != state.roundIndex) return;
        // The sound comes from the captured state's question, so it is the option that was asked
        // when the task was created.
        Option asked = state.question.option;
        ((MPAppSession) panel.session).getSoundPlayer().playLetterSound(asked.category, asked.value, force);
    }
}
