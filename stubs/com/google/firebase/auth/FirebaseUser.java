/** Stand-in for Firebase Auth's FirebaseUser. */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract boolean isAnonymous();

    public abstract String getDisplayName();

    public abstract String getEmail();
}
