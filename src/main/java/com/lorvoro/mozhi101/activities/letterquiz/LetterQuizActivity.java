/*
 * Hosts the letter quiz. On a fresh start it copies the category and letter-range extras from its
 * launch intent into a new QuizFragment's arguments and adds that fragment to the quiz container.
 * Screenshots can be blocked first by a remote flag.
 */
package com.lorvoro.mozhi101.activities.letterquiz;

import app.remoteconfig.MozhiRemoteConfig;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.quiz.QuizFragment;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import app.hindi.HostActivity;

public class LetterQuizActivity extends HostActivity {

    public QuizFragment quizFragment;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already true while the host's onCreate runs.
        setupFlag = true;
        super.onCreate(savedInstanceState);

        final int sessionFlag = MPAppSession.sessionFlag;
        ((MPAppSession) getApplication()).getPrefsHolder();
        // Reads the same remote flag as the draw screen; when true, FLAG_SECURE keeps the window
        // out of screenshots and screen recording.
        if (MozhiRemoteConfig.getInstance().getBoolean("draw_screenshot_disabled")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_letter_quiz);

        // Only on a fresh start: after recreation the fragment manager restores the fragment, so
        // adding another would stack a duplicate, and quizFragment stays null.
        if (savedInstanceState == null) {
            quizFragment = new QuizFragment();
            final Bundle args = new Bundle();
            args.putString("category", getIntent().getStringExtra("category"));
            // A missing letter extra arrives as 0.
            args.putLong("start_letter", getIntent().getLongExtra("start_letter", 0));
            args.putLong("end_letter", getIntent().getLongExtra("end_letter", 0));
            quizFragment.setArguments(args);
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(R.id.quiz_container, quizFragment, null, 1);
            fragmentTransaction.commitInternal(false);
        }

    }
}
