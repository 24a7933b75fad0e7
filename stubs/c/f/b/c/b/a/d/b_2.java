/** Stand-in for the sign-in SDK's GoogleSignInResult, named as the app calls it. */
package c.f.b.c.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final Status b;
    /** The signed-in account, or null. */
    public final GoogleSignInAccount c;

    public b_2(GoogleSignInAccount account, Status status) {
        this.c = account;
        this.b = status;
    }
}
