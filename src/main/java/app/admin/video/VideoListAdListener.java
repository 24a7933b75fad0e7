package app.admin.video;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Listens to the upload-list rewarded video ad. Only onRewardedVideoAdClosed() acts; every other
 * callback is deliberately left empty.
 */
public class VideoListAdListener implements RewardedVideoAdListener {

    public final AdminVideoListActivity activity;

    public VideoListAdListener(AdminVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Builds a fresh default request and loads it into the activity's rewarded video ad under the
     * fixed ad unit id.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        AdRequest request = new AdRequest.Builder().build();
        activity.rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                request);
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
