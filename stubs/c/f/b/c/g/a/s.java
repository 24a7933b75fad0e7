/** Stand-in for the Mobile Ads SDK's feature flags, named as the app calls it. */
package c.f.b.c.g.a;

import android.content.Context;

public class s {

    /** Whether start-up is available: it is. */
    public static final i_2<Boolean> v2 = new i_2<>(true);

    /** Loads the flags: they are built in, so there is nothing to load. */
    public static void a(Context context) {
    }

    /** Reads a flag. */
    public <T> T a(i_2<T> flag) {
        return flag.a;
    }
}
