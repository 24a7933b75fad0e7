/** Stand-in for the sign-in SDK's sign-in intent helper, named as the app calls it. */
package c.f.b.c.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import c.f.b.c.b.a.d.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class g_2 {
    /** Action of the sign-in screen's intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Logger a = new Logger();

    /** The intent that starts the sign-in screen. */
    public static Intent b(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /** The sign-in result in the screen's result intent: success with its account, or canceled without one. */
    public static b_2 a(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        return new b_2(account, account != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED);
    }

    public static class Logger {
        public void a(String call) {
            Log.d("SignIn", "Calling " + call);
        }
    }
}
