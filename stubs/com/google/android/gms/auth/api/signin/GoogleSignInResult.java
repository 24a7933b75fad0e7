/** Stand-in for the sign-in SDK's GoogleSignInResult. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final Status status;
    private final GoogleSignInAccount signInAccount;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.signInAccount = account;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    /** The signed-in account, or null. */
    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }
}
