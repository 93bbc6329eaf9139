package app.hindi;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The activity base the screens extend. A screen sets setupFlag before super.onCreate.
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
}
