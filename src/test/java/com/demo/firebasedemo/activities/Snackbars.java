package com.demo.firebasedemo.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads the snackbar an activity shows, for the screens' tests. */
public final class Snackbars {

    private Snackbars() {
    }

    /** The newest snackbar's text once the main looper is idle, or null when none is shown. */
    public static String lastText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return last(activity.getWindow().getDecorView());
    }

    private static String last(View view) {
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                String text = last(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return view.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
    }
}
