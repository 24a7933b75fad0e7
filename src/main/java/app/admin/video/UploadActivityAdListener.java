package app.admin.video;

import c.f.b.c.g.a.fh;
import c.f.b.c.g.a.xg;

import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Listens to the upload screen's interstitial ad. Only H() acts; every other callback is
 * deliberately empty.
 */
public class UploadActivityAdListener implements c.f.b.c.a.b0.c_2 {

    public final AdminVideoUploadActivity activity;

    public UploadActivityAdListener(AdminVideoUploadActivity adminVideoUploadActivity) {
        this.activity = adminVideoUploadActivity;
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
