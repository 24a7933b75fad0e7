package com.demo.firebasedemo.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.cache.CacheStore;
import app.config.AdConfig;
import app.databinding.VideoPlayerBindingBase;
import app.handlers.FullScreenAdListener;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.swastik.jainstavan.videostatus.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Plays a downloaded video (the `url` extra, a file name in the video folder) full screen under
 * its `title`; leaving shows the interstitial when it has loaded, and its listener loads the next.
 */
public class FullScreenPlayerActivity extends AppCompatActivity {
    public VideoPlayerBindingBase binding;

    public c.f.b.c.a.k_2 interstitialAd;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = (VideoPlayerBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_full_screen_player);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        interstitialAd = new c.f.b.c.a.k_2(this);
        interstitialAd.d(getString(R.string.ads_interstitial_id));
        interstitialAd.b(new AdRequest.Builder().build());
        interstitialAd.c(new FullScreenAdListener(this));
        binding.videoPlayer.setSource(CacheStore.getVideoDirectory(this) + getIntent().getStringExtra("url"));
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer player = binding.videoPlayer.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (AdConfig.isInterstitialAdEnabled() && interstitialAd.a()) {
            interstitialAd.f();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, closes the player.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
