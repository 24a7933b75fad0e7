/** Stand-in for Firebase Auth's user implementation, named as the app calls it. */
package c.f.d.m.d0;

import c.f.d.m.o;

public class c0 extends o {
    /** Name and email. */
    public final z c_4;
    public final boolean anonymous;
    /** Whether the latest sign-in created this user. */
    public boolean k = true;

    public c0(z info, boolean anonymous) {
        this.c_4 = info;
        this.anonymous = anonymous;
    }

    @Override
    public boolean g() {
        return anonymous;
    }
}
