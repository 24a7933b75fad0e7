package app.handlers;

import com.google.android.gms.ads.AdListener;

import com.demo.firebasedemo.activities.VideoListActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Video-list ad callbacks. Only onAdClosed acts; the others are left empty.
 */
public class VideoListAdListener extends AdListener {
    public final VideoListActivity activity;

    public VideoListAdListener(VideoListActivity activity) {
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
        // Resets the shared static counter before passing a fresh request to interstitialAd.loadAd.
        VideoListActivity.instanceCount = 0;
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
