/*
 * Stand-in for Firebase Analytics: one shared instance per process around the stand-in client
 * i0_2, which keeps what is logged.
 */
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.i0_2;

public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;

    public final i0_2 a = new i0_2();

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }
}
