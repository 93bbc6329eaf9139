/*
 * Builds the settings screen. It inflates the layout and creates one QuizPanel toggle per setting.
 * Each toggle is bound to a view id, a LevelConfig with its preference key, labels and question,
 * and the app's preference store.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.hindi.HostActivity;
import app.listener.OptionListener;
import app.parcel.LevelConfig;
import app.quiz.QuizPanel;

import app.hindi.AppHelper;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;

/**
 * The settings screen: a Yes/No toggle for the completion sound and one for the repeated
 * pronunciation, each showing and storing its choice.
 */
public final class SettingsFragment extends Fragment {
    /**
     * Holds every toggle built by onCreateView for as long as the fragment lives.
     */
    public final ArrayList<QuizPanel> toggles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_settings, container, false);
        HostActivity activity = getActivity();
        // The preference store comes from the application object, so both toggles write to one
        // shared store.
        AppHelper prefs = ((MPAppSession) activity.getApplication()).getPreferenceStore();
        addToggle(R.id.settings_completion_sound, root, activity, prefs, new LevelConfig(
                "store_key_completion_sound_enabled", "Yes", "Yes", "No",
                "Play a sound when a letter is done?"));
        addToggle(R.id.settings_repeat_pronunciation, root, activity, prefs, new LevelConfig(
                "store_key_rep_pro", "Yes", "Yes", "No",
                "Repeat the letter's pronunciation?"));
        return root;
    }

    private void addToggle(int viewID, ViewGroup root, HostActivity activity, AppHelper prefs, LevelConfig config) {
        QuizPanel toggle = new QuizPanel(viewID, root, activity, config, prefs, false);
        // Each toggle gets its own OptionListener over this fragment, set after the QuizPanel is
        // built.
        toggle.quizHandler = new OptionListener(this);
        toggles.add(toggle);
    }
}
