package app.handlers;

import c.f.b.c.a.c_2;

import com.demo.firebasedemo.activities.VideoListActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Video-list ad callbacks. Only a acts; the others are left empty.
 */
public class VideoListAdListener extends c_2 {
    public final VideoListActivity activity;

    public VideoListAdListener(VideoListActivity activity) {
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
        // Resets the shared static counter before passing a fresh request to interstitialAd.b.
        VideoListActivity.instanceCount = 0;
        activity.interstitialAd.b(new AdRequest.Builder().build());
    }
}
