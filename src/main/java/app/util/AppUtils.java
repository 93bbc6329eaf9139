/*
 * Small helpers for difficulty names, single-pair event parameter maps, and screen size in pixels
 * from the context's display metrics.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

public final class AppUtils {
    private static final String[] DIFFICULTIES = {"EASY", "MEDIUM", "HARD"};

    /** Name of a 1-based difficulty level. */
    public static String difficultyName(int level) {
        // Level 1 gives EASY and 3 gives HARD, while any other level throws
        // ArrayIndexOutOfBoundsException.
        return DIFFICULTIES[level - 1];
    }

    /** A one-entry map of event parameters. */
    public static HashMap<String, String> paramsOf(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
