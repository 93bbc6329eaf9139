package app.session;

import app.hindi.HostActivity;

import com.google.android.gms.internal.measurement.K1_2;

/**
 * What the paywall's sample grid is made from: the activity and the letter catalogue.
 */
public final class DataHolder {
    public HostActivity activity;
    public K1_2 imageSettings;
}
