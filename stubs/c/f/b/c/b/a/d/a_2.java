/** Stand-in for the sign-in SDK's GoogleSignInClient, named as the app calls it. */
package c.f.b.c.b.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    /** The sign-in screen, the one implementation here (see h_2). */
    public static final int IMPLEMENTATION_SIGN_IN_SCREEN = 2;

    public final Context a;
    /** The client's options. */
    public final GoogleSignInOptions c_4;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.c_4 = options;
    }

    /** Which sign-in implementation is in place, 1-based as h_2.a maps it. */
    public int c() {
        return IMPLEMENTATION_SIGN_IN_SCREEN;
    }
}
