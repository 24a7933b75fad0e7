/** Stand-in for the Mobile Ads SDK's MobileAds, with the member the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.internal.ads.RewardedVideoAdImpl;

public class MobileAds {

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAdImpl(context);
    }
}
