/*
 * Finishes the guest sign-in started by GuestSignInListener. On a successful task it logs the
 * user's display name, shows a guest welcome toast and opens the intro screen. On failure it shows
 * an Authentication Failed snackbar anchored to the view with id root.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.swastik.jainstavan.videostatus.R;

public class SignInResultListener implements OnCompleteListener<Object> {
    public final SplashScreenActivity activity;

    public SignInResultListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // On success the current user is read without a null check. The task must only succeed
            // with a user set.
            FirebaseUser user = activity.auth.getCurrentUser();
            Log.d("TAG", "onComplete: " + user.getDisplayName());
            Toast.makeText(activity, "Welcome, You are signed in as guest.", Toast.LENGTH_SHORT).show();
            // openIntro is reached only on success, so a failed attempt never leaves the splash
            // screen through this listener.
            SplashScreenActivity.openIntro(activity);
        } else {
            Snackbar.make(activity.findViewById(R.id.root), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
        }

    }
}
