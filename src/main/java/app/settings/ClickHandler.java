/*
 * Click listener for one side of a two-option toggle. It reads both option views and their labels
 * from fields of the shared QuizPanel.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.parcel.LevelConfig;
import app.quiz.QuizPanel;

/**
 * A tap on one half of a Yes/No toggle: choice 0 is the first option view, 1 the second.
 */
public final class ClickHandler implements View.OnClickListener {
    public final QuizPanel panel;
    public final int choice;

    public ClickHandler(QuizPanel panel, int choice) {
        this.panel = panel;
        this.choice = choice;
    }

    @Override
    public void onClick(View view) {
        // The toggle keeps its first option view in session and its second in host.
        TextView first = (TextView) panel.session;
        TextView second = (TextView) panel.host;
        LevelConfig config = (LevelConfig) panel.settings;
        // Any choice other than 0 takes the second branch. The tapped view goes to selectOption
        // first, the other view second, along with the tapped side's label.
        if (choice == 0) {
            QuizPanel.selectOption(panel, first, second, config.firstLabel);
        } else {
            QuizPanel.selectOption(panel, second, first, config.secondLabel);
        }
    }
}
