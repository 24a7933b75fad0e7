/** Stand-in for the sign-in SDK's sign-in intent helper. */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public class SignInHelper {
    /** Action of the sign-in screen's intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Logger LOGGER = new Logger("SignIn", "Calling");

    /** The intent that starts the sign-in screen. */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /** The sign-in result in the screen's result intent: success with its account, or canceled without one. */
    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        return new GoogleSignInResult(account, account != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED);
    }
}
