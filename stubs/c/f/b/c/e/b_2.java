/** Stand-in for the Mobile Ads SDK's object wrapper, named as the app calls it. */
package c.f.b.c.e;

public class b_2<T> {

    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
