/*
 * Builds the list from the video folder each time the activity is created. Files are sorted by
 * path and subfolders skipped, and each file becomes a VideoItem whose url and title are its name.
 * The adapter receives this activity both as context and as its DownloadedVideosHost.
 * EmptyRecyclerView shows the empty layout while no rows remain. A rewarded ad is requested up
 * front, so it is ready when a row's action shows it.
 */
package com.demo.firebasedemo.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;
import app.databinding.VideoListBindingBase;
import app.handlers.DownloadedAdLoadListener;
import app.model.VideoItem;
import app.video.list.DownloadedVideosAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos saved in the download folder, one row per file, named by its file name.
 */
public class DownloadedVideosActivity extends AppCompatActivity implements DownloadedVideosAdapter.DownloadedVideosHost {
    public ArrayList<VideoItem> videos;
    public FirebaseAnalytics analytics;
    public Context appContext;
    public DownloadedVideosAdapter adapter;
    public RewardedVideoAd rewardedVideoAd;
    public VideoListBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded_videos);
        setSupportActionBar(binding.toolbar);
        appContext = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd so that load callbacks are not missed.
        rewardedVideoAd.setRewardedVideoAdListener(new DownloadedAdLoadListener(this));
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());

        videos = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = new File(AppUtils.getVideoDirectory(appContext)).listFiles();
        if (files != null) {
            // File compares by path name, so rows appear in name order, e.g. a.mp4 before b.mp4.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    VideoItem video = new VideoItem();
                    video.setUrl(file.getName());
                    video.setTitle(file.getName());
                    videos.add(video);
                }
            }
        }
        adapter = new DownloadedVideosAdapter(this, videos, this);
        // Either order works here, as setEmptyView and setAdapter both refresh the empty view; the
        // observer then keeps it current as rows are removed.
        binding.recyclerView.setEmptyView(binding.emptyNoVideosLayout);
        binding.recyclerView.setAdapter(adapter);
    }
}
