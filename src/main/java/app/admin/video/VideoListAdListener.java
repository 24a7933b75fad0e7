package app.admin.video;

import c.f.b.c.g.a.fh;
import c.f.b.c.g.a.xg;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;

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
        final c.f.b.c.a.b0.b_2 ad = activity.interstitialAd;
        c.f.b.c.a.e_2 request = new c.f.b.c.a.e_2.a_2().a();
        ((fh) ad).b("ca-app-pub-0000000000000000/0000000000",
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
