package app.admin.video;

import c.f.b.c.g.a.fh;
import c.f.b.c.g.a.xg;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Listens to the upload-list interstitial ad. Only H() acts; every other callback is deliberately
 * left empty.
 */
public class VideoListAdListener implements c.f.b.c.a.b0.c_2 {

    public final AdminVideoListActivity activity;

    public VideoListAdListener(AdminVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void K() {

    }

    @Override
    public void K0(xg xgVar) {

    }

    @Override
    public void q0(int i) {

    }

    @Override
    public void A0() {

    }

    /**
     * Builds a fresh default request and loads it into the activity's interstitial ad under the
     * fixed ad unit id.
     */
    @Override
    public void H() {
        final RewardedVideoAd ad = activity.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd("ca-app-pub-0000000000000000/0000000000",
                request);
    }

    @Override
    public void y0() {

    }

    @Override
    public void J0() {

    }

    @Override
    public void B0() {

    }

}
