/** Stand-in for Firebase Auth's backend API. */
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthBackend {
    /** Performs the request and gives the user it signs in. */
    public FirebaseUserImpl execute(AuthRequest request) {
        return request.signIn();
    }

    /** Hands the signed-in user to the request's callback and gives the sign-in result. */
    public Task<AuthResultImpl> complete(FirebaseUserImpl user, AuthRequest request) {
        request.callback.onSignedIn(user);
        return Tasks.forResult(new AuthResultImpl(user));
    }
}
