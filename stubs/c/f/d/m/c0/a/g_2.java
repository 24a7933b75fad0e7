/** Stand-in for Firebase Auth's backend API, named as the app calls it. */
package c.f.d.m.c0.a;

import c.f.d.m.d0.c0;
import c.f.d.m.d0.x;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class g_2 {
    /** Performs the request and gives the user it signs in. */
    public c0 d(w0 request) {
        return request.a();
    }

    /** Hands the signed-in user to the request's callback and gives the sign-in result. */
    public Task<x> e(c0 user, w0 request) {
        request.callback.a(user);
        return Tasks.forResult(new x(user));
    }
}
