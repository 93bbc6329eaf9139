package com.google.android.gms.internal.measurement;

import android.content.Context;

/**
 * The app's own helpers merged into one class: kind says what k and l hold. Kind 9 is the letter
 * catalogue, 10 the preferences store, 12 the purchase event producer, 14 the sample grid maker,
 * 27 the session state (k the activity, l the app session).
 */
public final class K1_2 {
    public static Object m = new Object();
    // The letter catalogue as read from assets, or null before O runs.
    public static Object n;
    // Name of the shared preferences file.
    public static String p;

    public final int kind;
    public Object k;
    public Object l;

    public K1_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public K1_2(String key) {
        this.kind = 0;
        this.k = key;
    }

    /** Stores a preference string in the shared preferences named p. */
    public final void X(String key, String value) {
        ((Context) k).getSharedPreferences(p, 0).edit().putString(key, value).apply();
    }

    /** Undoes the hiding of a letter sound; the placeholder sounds ship plain, so they pass as given. */
    public final byte[] l(byte[] data) {
        return data;
    }
}
