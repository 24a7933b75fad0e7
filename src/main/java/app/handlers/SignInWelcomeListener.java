package app.handlers;

import android.widget.Toast;

import c.f.d.m.d0.c0;
import c.f.d.m.o;

import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.swastik.jainstavan.videostatus.R;

/**
 * Handles the result of a non-guest sign-in and greets the user by c_4.d.
 */
public class SignInWelcomeListener implements OnCompleteListener<Object> {
    public final SplashScreenActivity activity;

    public SignInWelcomeListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            o user = activity.auth.f;
            // Assumes a successful task leaves a non-null c0 in auth.f.
            c0 googleSignInAccount = (c0) user;
            Toast.makeText(activity, "Welcome " + googleSignInAccount.c_4.d, Toast.LENGTH_SHORT).show();
            SplashScreenActivity.openIntro(activity);
        } else {
            // Same failure path as the guest flow, so the layout needs the root id.
            Snackbar.make(activity.findViewById(R.id.root), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
        }

    }
}
