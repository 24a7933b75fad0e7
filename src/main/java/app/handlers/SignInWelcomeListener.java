package app.handlers;

import android.widget.Toast;

import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.swastik.jainstavan.videostatus.R;

/**
 * Handles the result of a non-guest sign-in and greets the user by display name.
 */
public class SignInWelcomeListener implements OnCompleteListener<Object> {
    public final SplashScreenActivity activity;

    public SignInWelcomeListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            FirebaseUser user = activity.auth.getCurrentUser();
            // Assumes a successful task leaves a signed-in user.
            Toast.makeText(activity, "Welcome " + user.getDisplayName(), Toast.LENGTH_SHORT).show();
            SplashScreenActivity.openIntro(activity);
        } else {
            // Same failure path as the guest flow, so the layout needs the root id.
            Snackbar.make(activity.findViewById(R.id.root), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
        }

    }
}
