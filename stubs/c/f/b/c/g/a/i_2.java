/** Stand-in for the Mobile Ads SDK's feature flag, named as the app calls it. */
package c.f.b.c.g.a;

public class i_2<T> {

    /** The flag's value. */
    public final T a;

    public i_2(T value) {
        this.a = value;
    }
}
