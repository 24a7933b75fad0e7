/*
 * Runnable that calls SplashScreenActivity.openIntro with the activity given at construction each
 * time it runs.
 */
package app.handlers;

import com.demo.firebasedemo.activities.SplashScreenActivity;

public class SplashNavigateTask implements Runnable {
    public final SplashScreenActivity activity;

    public SplashNavigateTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashScreenActivity.openIntro(activity);
    }
}
