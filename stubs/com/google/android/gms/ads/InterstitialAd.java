/** Stand-in for the Mobile Ads SDK's InterstitialAd. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    /** How many times the ad was shown. */
    public int shown;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; nothing is fetched, so it is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads: nothing is fetched, the ad is loaded at once and the listener hears of it. */
    public void loadAd(AdRequest request) {
        loaded = true;
        handler.post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad; it is then closed at once, which the listener hears. */
    public void show() {
        loaded = false;
        shown++;
        handler.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
