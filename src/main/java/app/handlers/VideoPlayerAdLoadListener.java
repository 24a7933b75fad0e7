package app.handlers;

import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Ad-load callbacks for the player screen. Only onRewardedVideoAdClosed acts; every other callback
 * is left empty.
 */
public class VideoPlayerAdLoadListener implements RewardedVideoAdListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerAdLoadListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reads activity.rewardedVideoAd at call time, so it must already be set when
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
