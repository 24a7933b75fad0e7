/** Stand-in for Firebase Auth's anonymous sign-in request. */
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;

public class SignInAnonymouslyRequest extends AuthRequest {
    public SignInAnonymouslyRequest(String tenantId) {
    }

    /** A new anonymous user, without name or email. */
    @Override
    public FirebaseUserImpl signIn() {
        return new FirebaseUserImpl(new UserInfoImpl(null, null), true);
    }
}
