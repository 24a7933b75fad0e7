/** Stand-in for the Mobile Ads SDK's request configuration parcel, named as the app calls it. */
package c.f.b.c.g.a;

import c.f.b.c.a.o;

public class pl2 {

    public final o a;

    public pl2(o configuration) {
        this.a = configuration;
    }
}
