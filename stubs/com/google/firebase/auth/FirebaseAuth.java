/** Stand-in for Firebase Auth's FirebaseAuth. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AuthBackend;
import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app this auth belongs to; no Firebase app is set up here, so it stays null. */
    public FirebaseApp app;
    /** The auth backend. */
    public final AuthBackend backend = new AuthBackend();
    /** The tenant id, none by default. */
    public String tenantId;
    /** The signed-in user, or null; it lasts for the process. */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs out by dropping the instance, so the next getInstance() has no user (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the account that the credential's ID token was issued to; fails for a missing or unknown token.
     * The result (an AuthResultImpl) is typed Object, as the app's listener takes it.
     */
    public Task<Object> signInWithCredential(GoogleAuthCredential credential) {
        GoogleSignInAccount account = credential.idToken == null ? null : GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUserImpl user = new FirebaseUserImpl(new UserInfoImpl(account.displayName, account.email), false);
        currentUser = user;
        return Tasks.<Object>forResult(new AuthResultImpl(user));
    }

    /** Receives the user that a backend request signed in and makes it the current user. */
    public class SignInCallback {
        public void onSignedIn(FirebaseUserImpl user) {
            currentUser = user;
        }
    }
}
