/*
 * Main menu fragment. It inflates its layout and makes two buttons start activities, one for the
 * lessons grid and one for the settings screen.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.settings.SettingsActivity;

/**
 * The main screen: the app's title and two buttons, one opening the lessons grid and one the
 * settings.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        // Each tap builds a new Intent and starts a new activity from the hosting activity.
        root.findViewById(R.id.lessons_button).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), LessonsMenuActivity.class)));
        root.findViewById(R.id.settings_button).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), SettingsActivity.class)));
        return root;
    }
}
