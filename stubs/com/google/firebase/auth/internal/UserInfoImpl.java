/** Stand-in for Firebase Auth's user info record. */
package com.google.firebase.auth.internal;

public class UserInfoImpl {
    public final String displayName;
    public final String email;

    public UserInfoImpl(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }
}
