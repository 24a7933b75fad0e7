/** Stand-in for the sign-in SDK's map from the client's implementation (GoogleSignInClient.getImplementation(), 1-based) to the branch that builds its sign-in intent. */
package com.google.android.gms.auth.api.signin;

public class SignInImplementation {
    /** 1 web fallback, 2 the sign-in screen, 3 none. */
    public static final int[] BRANCHES = {1, 2, 3};
}
