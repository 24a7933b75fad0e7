/** Stand-in for the Mobile Ads SDK's RequestConfiguration, named as the app calls it. */
package c.f.b.c.a;

import java.util.List;

public class o {

    /** The first two fields, which the app compares with -1. */
    public final int a;
    public final int b;

    public o(int a, int b, String c, List<String> d, String e) {
        this.a = a;
        this.b = b;
    }
}
