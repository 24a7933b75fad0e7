/** Stand-in for the Mobile Ads SDK's InterstitialAd, named as the app calls it. */
package c.f.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class k_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;
    /** How many times the ad was shown. */
    public int shown;

    public k_2(Context context) {
    }

    /** Sets the ad unit id; nothing is fetched, so it is not kept. */
    public void d(String adUnitId) {
    }

    /** Loads: nothing is fetched, the ad is loaded at once and the listener hears of it. */
    public void b(AdRequest request) {
        loaded = true;
        handler.post(() -> {
            if (listener != null) listener.e();
        });
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad; it is then closed at once, which the listener hears. */
    public void f() {
        loaded = false;
        shown++;
        handler.post(() -> {
            if (listener != null) listener.a();
        });
    }
}
