/** Stand-in for the Mobile Ads SDK's logging helpers, named as the app calls them. */
package c.f.b.c.d.s;

import android.util.Log;

public class f_2 {

    private static final String TAG = "Ads";

    public static void J3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i4(String message) {
        Log.i(TAG, message);
    }

    public static void P3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
