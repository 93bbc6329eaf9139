/*
 * UnlockPrompt calls hideHint before its dialog opens and showResult when the dialog is dismissed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

/**
 * A screen that offers the unlock prompt: the prompt hides its hint and shows its results again.
 */
public interface Presenter {
    void onNext(String category, String subject);

    void hideHint();

    Fragment getFragment();

    void showResult();
}
