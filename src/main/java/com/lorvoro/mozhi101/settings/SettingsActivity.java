/*
 * Shows the settings screen by adding a SettingsFragment to the settings container on a fresh
 * start.
 */
package com.lorvoro.mozhi101.settings;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.settings.SettingsFragment;

import com.lorvoro.mozhi101.R;

import app.hindi.HostActivity;

public class SettingsActivity extends HostActivity {

    public SettingsFragment settingsFragment;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Unlike the other activities here, setupFlag is not set before this call, so it keeps
        // whatever value HostActivity gives it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // Skipped on recreation, when the fragment manager restores the fragment and
        // settingsFragment stays null.
        if (savedInstanceState == null) {
            settingsFragment = new SettingsFragment();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(R.id.settings_container, settingsFragment, null, 1);
            fragmentTransaction.commitInternal(false);
        }
    }

}
