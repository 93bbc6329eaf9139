/*
 * Holds the settings screen a Yes/No toggle belongs to; the field is final, so a listener stays
 * tied to one fragment.
 */
package app.listener;

import app.settings.SettingsFragment;

/**
 * Ties a Yes/No toggle to the settings screen it is on, so a choice can reach its activity.
 */
public final class OptionListener {
    public final SettingsFragment fragment;

    public OptionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
