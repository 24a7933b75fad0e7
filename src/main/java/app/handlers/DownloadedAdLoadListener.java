package app.handlers;

import com.demo.firebasedemo.activities.DownloadedVideosActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Ad-load callbacks for the downloaded-videos screen. Only onRewardedVideoAdClosed acts; every
 * other callback is left empty, so errors and other events are ignored.
 */
public class DownloadedAdLoadListener implements RewardedVideoAdListener {
    public final DownloadedVideosActivity activity;

    public DownloadedAdLoadListener(DownloadedVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reads activity.rewardedVideoAd at call time, so the activity must have set it before
        // onRewardedVideoAdClosed fires.
        activity.rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
