/** Stand-in for Firebase Auth's backend request, named as the app calls it. */
package c.f.d.m.c0.a;

import c.f.d.d_2;
import c.f.d.m.d0.c0;

import com.google.firebase.auth.FirebaseAuth;

public abstract class w0 {
    public FirebaseAuth.c_2 callback;

    /** Sets the app the request is for: there is one. */
    public void c(d_2 app) {
    }

    public void f(FirebaseAuth.c_2 callback) {
        this.callback = callback;
    }

    /** Performs the request and gives the user it signs in. */
    public abstract c0 a();
}
