package app.admin.video;

import c.f.b.c.g.a.fh;
import c.f.b.c.g.a.xg;

import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;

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
        final c.f.b.c.a.b0.b_2 ad = activity.interstitialAd;
        c.f.b.c.a.e_2 request = new c.f.b.c.a.e_2.a_2().a();
        ((fh) ad).b("ca-app-pub-0000000000000000/0000000000",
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
