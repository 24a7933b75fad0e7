/** Stand-in for Firebase Auth's FirebaseUser, named as the app calls it. */
package c.f.d.m;

public abstract class o {
    /** Whether the user is anonymous. */
    public abstract boolean g();
}
