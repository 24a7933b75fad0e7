package app.handlers;

import c.f.b.c.a.c_2;

import com.demo.firebasedemo.activities.FullScreenPlayerActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Full-screen player ad callbacks. Only a acts; the others are left empty.
 */
public class FullScreenAdListener extends c_2 {
    public final FullScreenPlayerActivity activity;

    public FullScreenAdListener(FullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p() {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void a() {
        // Passes a fresh request to interstitialAd.b each time a fires.
        activity.interstitialAd.b(new AdRequest.Builder().build());
    }
}
