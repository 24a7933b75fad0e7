/** Stand-in for the Mobile Ads SDK's RewardedVideoAd implementation, named as the app calls it. */
package c.f.b.c.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.f.b.c.a.b0.c_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class fh implements RewardedVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;
    /** How many times the ad was shown. */
    public int shown;

    public fh(Context context) {
    }

    /** Loads: nothing is fetched, the ad is loaded at once and the listener hears of it. */
    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        handler.post(() -> {
            if (listener != null) listener.K();
        });
    }

    @Override
    public void setRewardedVideoAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad; it is then closed at once, which the listener hears. */
    public void d() {
        loaded = false;
        shown++;
        handler.post(() -> {
            if (listener != null) listener.H();
        });
    }
}
