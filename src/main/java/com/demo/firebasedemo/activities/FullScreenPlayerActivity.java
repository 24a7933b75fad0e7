/*
 * Reads title and url from the starting intent. The title goes to the action bar, and url is
 * appended to the public video folder path to form the file the player view plays. An interstitial
 * is requested on create. Back shows the interstitial only when ads are enabled and it has loaded,
 * and then closes the screen in either case. Pausing stops playback without releasing the player.
 */
package com.demo.firebasedemo.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;
import app.config.AdConfig;
import app.databinding.VideoPlayerBindingBase;
import app.handlers.FullScreenAdListener;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.swastik.jainstavan.videostatus.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Plays a downloaded video (the `url` extra, a file name in the video folder) full screen under
 * its `title`; leaving shows the interstitial when it has loaded, and its listener loads the next.
 */
public class FullScreenPlayerActivity extends AppCompatActivity {
    public VideoPlayerBindingBase binding;

    public InterstitialAd interstitialAd;

    @Override
    public void attachBaseContext(Context context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, this flag hides the status bar for the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_player);
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above; a missing extra
        // gives a null title.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new FullScreenAdListener(this));
        binding.videoPlayer.setSource(AppUtils.getVideoDirectory(this) + getIntent().getStringExtra("url"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view's player may be null, so it is checked before playback is paused.
        SimpleExoPlayer player = binding.videoPlayer.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (AdConfig.isInterstitialAdEnabled() && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Runs whether or not an ad was shown, so back always finishes this screen.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, closes the player.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
