/*
 * Writes debug lines to Android's log under one fixed tag; the int overload sends the number's
 * decimal text.
 */
package b3;

import android.util.Log;

/**
 * Debug log of the screens: the ids of clicked views and failures that are only reported.
 */
public final class Logger {
    private static final String TAG = "wordcard";

    private Logger() {
    }

    public static void log(int value) {
        log(String.valueOf(value));
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
