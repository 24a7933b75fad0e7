/** Stand-in for the sign-in SDK's map from the client's implementation (a_2.c(), 1-based) to the branch that builds its sign-in intent. */
package c.f.b.c.b.a.d;

public class h_2 {
    /** 1 web fallback, 2 the sign-in screen, 3 none. */
    public static final int[] a = {1, 2, 3};
}
