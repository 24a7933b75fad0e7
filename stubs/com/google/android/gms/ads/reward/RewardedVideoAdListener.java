/** Stand-in for the Mobile Ads SDK's RewardedVideoAdListener. */
package com.google.android.gms.ads.reward;

/**
 * RewardedVideoAdImpl calls onRewardedVideoAdLoaded() when an ad is loaded and onRewardedVideoAdClosed() when a
 * shown ad is closed; the others it never calls.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoStarted();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoCompleted();
}
