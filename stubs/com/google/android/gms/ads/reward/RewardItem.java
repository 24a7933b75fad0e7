/** Stand-in for the Mobile Ads SDK's RewardItem. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
