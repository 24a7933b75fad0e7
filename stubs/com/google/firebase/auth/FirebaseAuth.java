/** Stand-in for Firebase Auth's FirebaseAuth, named as the app calls it. */
package com.google.firebase.auth;

import c.f.d.d_2;
import c.f.d.m.c0.a.g_2;
import c.f.d.m.d0.c0;
import c.f.d.m.d0.x;
import c.f.d.m.d0.z;
import c.f.d.m.o;
import c.f.d.m.r;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app this auth belongs to. */
    public final d_2 a = new d_2();
    /** The auth backend. */
    public final g_2 e = new g_2();
    /** The tenant id, none by default. */
    public String h;
    /** The signed-in user, or null; it lasts for the process. */
    public o f;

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

    /**
     * Signs in the account that the credential's ID token was issued to; fails for a missing or unknown token.
     * The result (an x) is typed Object, as the app's listener takes it.
     */
    public Task<Object> signInWithCredential(r credential) {
        GoogleSignInAccount account = credential.idToken == null ? null : GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        c0 user = new c0(new z(account.displayName, account.email), false);
        f = user;
        return Tasks.<Object>forResult(new x(user));
    }

    /** Receives the user that a backend request signed in and makes it the current user. */
    public class c_2 {
        public void a(c0 user) {
            f = user;
        }
    }
}
