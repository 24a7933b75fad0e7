/** Stand-in for the Mobile Ads SDK's main-thread handler holder, named as the app calls it. */
package c.f.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

public class zm {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
