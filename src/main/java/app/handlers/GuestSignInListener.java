package app.handlers;

import android.view.View;

import c.f.d.d_2;
import c.f.d.m.c0.a.a0;
import c.f.d.m.c0.a.g_2;
import c.f.d.m.c0.a.w0;
import c.f.d.m.d0.c0;
import c.f.d.m.d0.x;
import c.f.d.m.o;

import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Splash-screen guest button. It either starts a new anonymous sign-in or reuses the current
 * anonymous user, and both paths end in SignInResultListener.
 */
public class GuestSignInListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public GuestSignInListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirebaseAuth auth = activity.auth;
        o currentUser = auth.f;
        Task signInTask;
        // Start a new anonymous sign-in unless the current user is already anonymous
        if (currentUser == null || !currentUser.g()) {
            g_2 authApi = auth.e;
            d_2 app = auth.a;
            FirebaseAuth.c_2 callback = auth.new c_2();
            String tenantId = auth.h;
            w0 request = new a0(tenantId);
            request.c(app);
            request.f(callback);
            signInTask = authApi.e(authApi.d(request), request);
        } else {
            // Reached only when auth.f is non-null and g() returned true, and it assumes that user
            // is a c0.
            c0 user = (c0) auth.f;
            user.k = false;
            signInTask = Tasks.forResult(new x(user));
        }
        // Registered with the activity, so the result is dropped if the activity stops before the
        // task completes.
        signInTask.addOnCompleteListener(this.activity, new SignInResultListener(activity));
    }
}
