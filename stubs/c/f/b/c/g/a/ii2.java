/** Stand-in for the Mobile Ads SDK's client singletons, named as the app calls it. */
package c.f.b.c.g.a;

public class ii2 {

    public static final ii2 j = new ii2();

    /** The flag reader. */
    public final s f = new s();
}
