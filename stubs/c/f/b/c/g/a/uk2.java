/** Stand-in for the Mobile Ads SDK's settings manager (one per process), named as the app calls it. */
package c.f.b.c.g.a;

import android.content.Context;

import java.util.ArrayList;

import c.f.b.c.a.o;

public class uk2 {

    private static final uk2 INSTANCE = new uk2();

    /** Lock for start-up and configuration. */
    public final Object a = new Object();
    /** The settings service, made by c(Context). */
    public lj2 b;
    /** Whether start-up has run. */
    public boolean c_4;
    /** The request configuration. */
    public o e = new o(-1, -1, null, new ArrayList<String>(), null);
    /** The start-up status. */
    public vk2 f;

    public static uk2 d() {
        return INSTANCE;
    }

    /** Makes the settings service. */
    public void c(Context context) {
        if (b == null) {
            b = new lj2();
        }
    }

    /** Run by the service once start-up is under way; nothing is fetched, so there is nothing to prepare. */
    public void a(Context context) {
    }

    /** The version of this stand-in. */
    public String b() {
        return "1.0.0";
    }

    /** The service's start-up callback: records the status and tells the app's listener. */
    public class a_2 {

        private final c.f.b.c.a.w.c_2 listener;

        public a_2(c.f.b.c.a.w.c_2 listener, Object unused) {
            this.listener = listener;
        }

        public void a() {
            f = new vk2(uk2.this);
            listener.a(f);
        }
    }
}
