/** Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener, named as the app calls it. */
package c.f.b.c.a.w;

import c.f.b.c.g.a.vk2;

public interface c_2 {

    /** Told when start-up completes, with its status. */
    default void a(vk2 status) {
    }
}
