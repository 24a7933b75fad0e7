package app.handlers;

import com.google.android.gms.ads.AdListener;

import com.demo.firebasedemo.activities.FullScreenPlayerActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Full-screen player ad callbacks. Only onAdClosed acts; the others are left empty.
 */
public class FullScreenAdListener extends AdListener {
    public final FullScreenPlayerActivity activity;

    public FullScreenAdListener(FullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        // Passes a fresh request to interstitialAd.loadAd each time onAdClosed fires.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
