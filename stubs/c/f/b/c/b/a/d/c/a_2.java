/** Stand-in for the sign-in SDK's options extension, named as the app calls it. */
package c.f.b.c.b.a.d.c;

public class a_2 {
    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
