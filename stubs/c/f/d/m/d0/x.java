/** Stand-in for Firebase Auth's AuthResult, named as the app calls it. */
package c.f.d.m.d0;

public class x {
    public x(c0 user) {
    }
}
