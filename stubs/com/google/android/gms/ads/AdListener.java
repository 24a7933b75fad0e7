/** Stand-in for the Mobile Ads SDK's AdListener. */
package com.google.android.gms.ads;

/** InterstitialAd calls onAdLoaded() when an ad is loaded and onAdClosed() when a shown ad is closed; the others it never calls. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
