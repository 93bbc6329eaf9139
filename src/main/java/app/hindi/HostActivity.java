/*
 * Keeps one FragmentManager per activity: getSupportFragmentManager makes it on first use, so
 * onCreate, onContentChanged and onSaveInstanceState all reach the same instance. State is
 * restored before the content view exists and restored fragments are added only after it does, so
 * a screen must call setContentView for them to come back.
 */
package app.hindi;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * The activity base the screens extend. A screen sets setupFlag before super.onCreate. Across a
 * recreate it has the fragment manager save its fragments and add them again once the content
 * view is set.
 */
public class HostActivity extends Activity {
    public boolean setupFlag;
    public FragmentManager fragmentManager;

    public final FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch the bundle is null and there is nothing to restore.
        if (savedInstanceState != null) {
            getSupportFragmentManager().restoreState(savedInstanceState);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getSupportFragmentManager().addRestored();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().saveState(outState);
    }
}
