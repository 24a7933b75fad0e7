package app.handlers;

import c.f.b.c.a.b0.c_2;
import c.f.b.c.g.a.xg;

import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Ad-load callbacks for the player screen. Only H acts; every other callback is left empty.
 */
public class VideoPlayerAdLoadListener implements c_2 {

    public final VideoPlayerActivity activity;

    public VideoPlayerAdLoadListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void H() {
        // Reads activity.adObject at call time, so it must already be set when H fires.
        final RewardedVideoAd rewardedAd = activity.adObject;
        final AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest);
    }

    @Override
    public void K0(xg xgVar) {

    }

    @Override
    public void A0() {

    }

    @Override
    public void y0() {

    }

    @Override
    public void J0() {

    }

    @Override
    public void K() {

    }

    @Override
    public void q0(int errorCode) {

    }

    @Override
    public void B0() {

    }
}
