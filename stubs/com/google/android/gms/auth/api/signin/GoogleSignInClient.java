/** Stand-in for the sign-in SDK's GoogleSignInClient. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    /** The sign-in screen, the one implementation here (see SignInImplementation). */
    public static final int IMPLEMENTATION_SIGN_IN_SCREEN = 2;

    public final Context applicationContext;
    /** The client's options. */
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.applicationContext = context;
        this.options = options;
    }

    /** Which sign-in implementation is in place, 1-based as SignInImplementation.BRANCHES maps it. */
    public int getImplementation() {
        return IMPLEMENTATION_SIGN_IN_SCREEN;
    }
}
