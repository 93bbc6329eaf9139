/*
 * Holds the quiz screen's result views and state without any behaviour of its own; every field
 * starts null except firstRun, which starts true.
 */
package app.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.board.BoardLayout;
import app.quiz.QuizPanel;

/**
 * The results part of the quiz screen.
 */
public final class ViewSet {
    // The panel whose results are shown.
    public QuizPanel owner;
    // The results list (container) and its adapter (content).
    public BoardLayout board;
    public TextView scoreText;
    // Shown when locked letters were left out of the quiz; opens the unlock offer.
    public View hintBar;
    public View nextButton;
    public View replayButton;
    public View retryButton;
    public LinearLayout resultLayout;
    // True until the user retries or replays the range.
    public boolean firstRun = true;
}
