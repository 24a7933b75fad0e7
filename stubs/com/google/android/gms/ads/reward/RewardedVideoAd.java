/** Stand-in for the Mobile Ads SDK's RewardedVideoAd; c.f.b.c.g.a.fh implements it. */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);

    void setRewardedVideoAdListener(c.f.b.c.a.b0.c_2 listener);
}
