/** Stand-in for the sign-in SDK's GoogleSignInAccount. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount {
    /** Extras of the result intent that the sign-in screen gives back (a run or test builds it). */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID_TOKEN = "idToken";

    /** Accounts by the ID tokens issued to them, so that a credential's token can be verified. */
    private static final Map<String, GoogleSignInAccount> issued = new HashMap<>();

    public final String email;
    public final String displayName;
    private final String idToken;

    public GoogleSignInAccount(String email, String displayName, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    /** The account in a sign-in result intent, or null when it carries none. */
    public static GoogleSignInAccount fromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return null;
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_ID_TOKEN));
        if (account.idToken != null) {
            issued.put(account.idToken, account);
        }
        return account;
    }

    /** The account that the ID token was issued to, or null for an unknown token. */
    public static GoogleSignInAccount forIdToken(String idToken) {
        return issued.get(idToken);
    }
}
