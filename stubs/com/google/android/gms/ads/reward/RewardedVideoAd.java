/** Stand-in for the Mobile Ads SDK's RewardedVideoAd; com.google.android.gms.internal.ads.RewardedVideoAdImpl implements it. */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    boolean isLoaded();

    void show();
}
