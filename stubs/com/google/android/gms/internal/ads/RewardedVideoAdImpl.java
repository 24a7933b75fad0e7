/** Stand-in for the Mobile Ads SDK's RewardedVideoAd implementation. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoAdImpl implements RewardedVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;
    /** How many times the ad was shown. */
    public int shown;

    public RewardedVideoAdImpl(Context context) {
    }

    /** Loads: nothing is fetched, the ad is loaded at once and the listener hears of it. */
    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad; it is then closed at once, which the listener hears. */
    @Override
    public void show() {
        loaded = false;
        shown++;
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdClosed();
        });
    }
}
