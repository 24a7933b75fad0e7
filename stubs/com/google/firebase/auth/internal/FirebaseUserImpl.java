/** Stand-in for Firebase Auth's user implementation. */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class FirebaseUserImpl extends FirebaseUser {
    public final UserInfoImpl userInfo;
    public final boolean anonymous;
    /** Whether the latest sign-in created this user. */
    public boolean isNewUser = true;

    public FirebaseUserImpl(UserInfoImpl info, boolean anonymous) {
        this.userInfo = info;
        this.anonymous = anonymous;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public String getDisplayName() {
        return userInfo.displayName;
    }

    @Override
    public String getEmail() {
        return userInfo.email;
    }
}
