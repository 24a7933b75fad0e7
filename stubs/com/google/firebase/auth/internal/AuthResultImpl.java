/** Stand-in for Firebase Auth's AuthResult implementation. */
package com.google.firebase.auth.internal;

public class AuthResultImpl {
    public AuthResultImpl(FirebaseUserImpl user) {
    }
}
