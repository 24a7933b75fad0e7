/*
 * Click handler that starts the regular sign-in by calling SplashScreenActivity.startSignIn with
 * the stored activity; it ignores the clicked view.
 */
package app.handlers;

import android.view.View;

import com.demo.firebasedemo.activities.SplashScreenActivity;

public class SplashClickListener implements View.OnClickListener {

    public final SplashScreenActivity activity;

    public SplashClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashScreenActivity.startSignIn(activity);
    }
}
