/** Stand-in for Firebase Auth's GoogleAuthCredential. */
package com.google.firebase.auth;

public class GoogleAuthCredential {
    public final String idToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
