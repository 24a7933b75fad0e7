/** Stand-in for the Mobile Ads SDK's adapter set-up (one per process), named as the app calls it. */
package c.f.b.c.g.a;

import android.content.Context;

public class pa {

    public static pa b;

    /** Sets up the mediation adapters: there are none, as nothing is fetched. */
    public void b(Context context, String unused) {
    }
}
