package app.handlers;

import c.f.b.c.a.c_2;

import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Player screen ad callbacks. Only a acts; the others are left empty.
 */
public class VideoPlayerAdListener extends c_2 {

    public final VideoPlayerActivity activity;

    public VideoPlayerAdListener(VideoPlayerActivity activity) {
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
