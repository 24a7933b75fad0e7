/** Stand-in for Firebase Auth's anonymous sign-in request, named as the app calls it. */
package c.f.d.m.c0.a;

import c.f.d.m.d0.c0;
import c.f.d.m.d0.z;

public class a0 extends w0 {
    public a0(String tenantId) {
    }

    /** A new anonymous user, without name or email. */
    @Override
    public c0 a() {
        return new c0(new z(null, null), true);
    }
}
