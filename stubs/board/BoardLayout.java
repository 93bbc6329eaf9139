/*
 * Stand-in for the ad provider (its SDK is not served by the registries here): it keeps what the
 * session hands it and records the activity it is attached to; it shows nothing.
 */
package board;

import android.app.Activity;
import android.content.Context;

import app.library.ConfigWrapper;

public class BoardLayout {
    public Context context;
    public ConfigWrapper prefsHolder;
    public ConfigWrapper analyticsHolder;
    // The activity of the last attach, or null before any.
    public Activity activity;

    /** Attaches the provider to the activity. */
    public void attach(Activity activity) {
        this.activity = activity;
    }
}
