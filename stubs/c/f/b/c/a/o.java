/** Stand-in for the Mobile Ads SDK's RequestConfiguration, named as the app calls it. */
package c.f.b.c.a;

import java.util.List;

public class o {

    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;
    public final String e;

    public o(int a, int b, String c, List<String> d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
