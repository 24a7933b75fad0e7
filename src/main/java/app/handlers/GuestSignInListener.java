/*
 * Signs the user in as a guest when a splash screen button is clicked. If the current user is
 * already anonymous, onClick reuses that user by wrapping it in an already finished task.
 * Otherwise it builds an anonymous sign-in request from the FirebaseAuth instance's backend, app
 * and tenant id, and runs it. Either way the resulting task goes to SignInResultListener, which
 * reports success or failure on the activity.
 */
package app.handlers;

import android.view.View;

import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthBackend;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.SignInAnonymouslyRequest;
import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;

public class GuestSignInListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public GuestSignInListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirebaseAuth auth = activity.auth;
        FirebaseUser currentUser = auth.getCurrentUser();
        Task signInTask;
        // Start a new anonymous sign-in unless the current user is already anonymous
        if (currentUser == null || !currentUser.isAnonymous()) {
            AuthBackend authApi = auth.backend;
            FirebaseApp app = auth.app;
            // SignInCallback is an inner class, so this callback is bound to this particular auth
            // instance.
            FirebaseAuth.SignInCallback callback = auth.new SignInCallback();
            String tenantId = auth.tenantId;
            AuthRequest request = new SignInAnonymouslyRequest(tenantId);
            request.setApp(app);
            request.setCallback(callback);
            // execute runs the request, and complete is given that result together with the same
            // request to produce the task that is observed below.
            signInTask = authApi.complete(authApi.execute(request), request);
        } else {
            // Reached only when the current user is non-null and anonymous, and it assumes that user
            // is a FirebaseUserImpl.
            FirebaseUserImpl user = (FirebaseUserImpl) currentUser;
            // The reused anonymous user is marked as not new, since this click creates no account.
            user.isNewUser = false;
            signInTask = Tasks.forResult(new AuthResultImpl(user));
        }
        // Passing the activity makes this an activity-scoped listener, which is removed when the
        // activity stops.
        signInTask.addOnCompleteListener(this.activity, new SignInResultListener(activity));
    }
}
