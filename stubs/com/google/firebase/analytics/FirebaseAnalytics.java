/*
 * Stand-in for Firebase Analytics: one shared instance per process around the stand-in client
 * MeasurementClient, which keeps what is logged.
 */
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;

    public final MeasurementClient client = new MeasurementClient();

    /**
     * Ignores context, unlike Firebase, which builds the instance from it.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }
}
