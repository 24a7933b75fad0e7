/** Stand-in for Firebase Auth's backend request. */
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.FirebaseUserImpl;

public abstract class AuthRequest {
    public FirebaseAuth.SignInCallback callback;

    /** Sets the app the request is for: there is one. */
    public void setApp(FirebaseApp app) {
    }

    public void setCallback(FirebaseAuth.SignInCallback callback) {
        this.callback = callback;
    }

    /** Performs the request and gives the user it signs in. */
    public abstract FirebaseUserImpl signIn();
}
