/** Stand-in for the Mobile Ads SDK's logging helpers. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {

    private static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
