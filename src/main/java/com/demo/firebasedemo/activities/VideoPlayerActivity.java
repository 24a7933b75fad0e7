/*
 * Plays one video chosen by the intent extras "url" and "title": from a local file when it exists
 * and storage permission is granted, otherwise through the application's caching proxy URL. The
 * download button opens a stored file full screen. Otherwise, with permission and a connection, it
 * enqueues a DownloadManager request and starts a DownloadPoller thread that writes downloadStatus
 * and posts StatusUpdater tasks back here. Share buttons send the stored file through a
 * FileProvider URI to a chosen app, logging analytics. Ads load in onCreate, and a two-column grid
 * of videos is read from the Firestore cache.
 */
package com.demo.firebasedemo.activities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.AppUtils;
import app.databinding.VideoDetailBindingBase;
import app.handlers.VideoPlayerAdListener;
import app.handlers.VideoPlayerAdLoadListener;
import app.handlers.VideoPlayerLoadListener;
import app.network.ApiService;
import app.config.AdConfig;
import app.util.ConnectivityChecker;
import app.video.list.VideoListAdapter;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import com.demo.firebasedemo.app.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.swastik.jainstavan.videostatus.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

public class VideoPlayerActivity extends AppCompatActivity implements VideoListAdapter.VideoListHost {
    public FirebaseAnalytics analytics;
    public VideoDetailBindingBase binding;

    /**
     * Application context set in onCreate; used for preferences, file paths, colors, toasts and
     * for starting the full-screen activity.
     */
    public Context appContext;

    public InterstitialAd interstitialAd;
    /**
     * Shown by StatusUpdater after a successful download and from onBackPressed, in each case only
     * if already loaded.
     */
    public RewardedVideoAd rewardedVideoAd;

    /**
     * Set in onCreate; playOrDownload enqueues through it, and DownloadPoller queries it by
     * download id.
     */
    public DownloadManager downloadManager;
    /**
     * Holds a DownloadManager STATUS_ value written by the DownloadPoller thread and read when
     * each StatusUpdater is constructed.
     */
    public int downloadStatus;
    public String videoTitle;
    /**
     * Relative path from the "url" extra; it is appended to the video directory for the local file
     * and to ApiService.baseUrl plus "uploads/" for the remote one.
     */
    public String videoUrl;

    public VideoListAdapter videoListAdapter;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Shares only a video already on disk; otherwise the shared snackbar asks to download first.
     * The clicked view's id picks the target package and the analytics category; any other id
     * leaves the intent without a package, so it is sent as an implicit ACTION_SEND.
     */
    public void buttonClickShare(View view) {
        File file = new File(AppUtils.getVideoDirectory(appContext) + videoUrl);
        String message;
        if (file.exists()) {
            try {
                // If interstitials are enabled, a loaded one is shown before the share intent
                // starts; one not loaded yet is only logged, and sharing goes on.
                if (AdConfig.isInterstitialAdEnabled()) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + appContext.getPackageName());
                // The file is exposed through the "<package>.provider" FileProvider authority as a
                // content URI, with the share text ending in this app's package name.
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
                switch (view.getId()) {
                    case R.id.buttonFacebook: {
                        intent.setPackage("com.facebook.katana");
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", this.videoTitle);
                        bundle.putString("item_category", "Facebook");
                        analytics.logEvent("share", bundle);
                        break;
                    }
                    case R.id.buttonInstagram: {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", this.videoTitle);
                        bundle.putString("item_category", "Instagram");
                        analytics.logEvent("share", bundle);
                        intent.setPackage("com.instagram.android");
                        break;
                    }
                    case R.id.buttonWhatsApp: {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", this.videoTitle);
                        bundle.putString("item_category", "WhatsApp");
                        analytics.logEvent("share", bundle);
                        intent.setPackage("com.whatsapp");
                        break;
                    }
                    default:
                        break;
                }
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // fall back to WhatsApp Business when WhatsApp is not installed
                if (R.id.buttonWhatsApp == view.getId()) {
                    // The retry rebuilds the same share intent aimed at the business variant and
                    // logs its own analytics category; if that app is missing too, the exception
                    // is recorded and the not-found snackbar is shown.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", this.videoTitle);
                        bundle.putString("item_category", "WhatsApp Business");
                        analytics.logEvent("share", bundle);
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT,
                                getString(R.string.share_text) + appContext.getPackageName());
                        intent.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
                        intent.setPackage("com.whatsapp.w4b");
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e1) {
                        FirebaseCrashlytics.getInstance().recordException(e1);
                        Snackbar.make(binding.rootLayout, R.string.string_error_on_app_not_found, Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                // For every other button, an ActivityNotFoundException is recorded and falls
                // through to the shared snackbar at the end with the not-found message.
                FirebaseCrashlytics.getInstance().recordException(e);
                message = getString(R.string.string_error_on_app_not_found);
            }
        } else {
            message = getString(R.string.error_need_download_first);
        }
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling: a VideoListActivity.instanceCount above 4 is reset
        // to 0 and the rewarded ad is shown if loaded, so a count of 5 triggers it and 4 does not.
        if (VideoListActivity.instanceCount > 4) {
            VideoListActivity.instanceCount = 0;
            if (this.rewardedVideoAd.isLoaded()) {
                this.rewardedVideoAd.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        // The poller queries through this manager.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        appContext = getApplicationContext();
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new VideoPlayerAdLoadListener(this));
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        this.analytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(binding.toolbar);
        // The notice shows on each launch until its only button is tapped, which stores
        // is_video_player_dialog as true; setCancelable(false) keeps back or outside taps from
        // closing it.
        if (!appContext.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE).getBoolean("is_video_player_dialog", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(R.string.string_video_loading_alert_message));
            builder.setCancelable(false);
            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(VideoPlayerActivity.this.appContext, "Thank you!", Toast.LENGTH_SHORT).show();
                    VideoPlayerActivity.this.appContext.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
                            .putBoolean("is_video_player_dialog", true).apply();
                    dialog.dismiss();
                }
            };
            builder.setPositiveButton("Arey! No Problem.", okListener);
            builder.create().show();
        }
        Bundle extras = getIntent().getExtras();
        // Without extras, no source, title, ads or download icon are set up and only a snackbar
        // appears; the related-video grid below still loads.
        if (extras != null) {
            videoUrl = extras.getString("url");
            videoTitle = extras.getString("title");
            binding.titleTextView.setText(videoTitle);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(videoTitle);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ads_interstitial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new VideoPlayerAdListener(this));
            if (AdConfig.isBannerAdEnabled()) {
                AdView bannerView = new AdView(this);
                bannerView.setAdUnitId(getString(R.string.ads_banner_id));
                binding.adView.addView(bannerView);
                bannerView.setAdSize(AppUtils.getAdaptiveAdSize(this));
                bannerView.loadAd(new AdRequest.Builder().build());
                binding.adView.setVisibility(View.VISIBLE);
            } else {
                binding.adView.setVisibility(View.GONE);
            }
            String localPath = AppUtils.getVideoDirectory(appContext) + videoUrl;
            File file = new File(localPath);
            // Local playback needs both the file and WRITE_EXTERNAL_STORAGE; a stored file without
            // the permission is streamed instead.
            boolean hasStoragePermission = AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (file.exists() && hasStoragePermission) {
                Log.d("TAG", "mVideoUrl: " + localPath);
                binding.videoPlayer.setSource(localPath);
            } else {
                // stream through the caching proxy when the video is not stored locally
                String proxyUrl = MyApplication.getInstance(appContext)
                        .getProxyUrl(ApiService.baseUrl + "uploads/" + videoUrl, false);
                Log.d("TAG", "mVideoUrl: " + videoUrl);
                Log.d("TAG", "proxyUrl: " + proxyUrl);
                binding.videoPlayer.setSource(proxyUrl);
                // The proxy source is set even when offline; the snackbar only warns about the
                // missing connection.
                if (!ConnectivityChecker.isConnected(appContext)) {
                    Snackbar.make(binding.getRoot(), getString(R.string.error_internet_connection), Snackbar.LENGTH_LONG).show();
                }
            }
            int iconRes;
            // The icon depends only on whether the file exists, so a stored file shows as done
            // even when missing permission forces streaming.
            if (file.exists()) {
                iconRes = R.drawable.ic_download_done;
            } else {
                iconRes = R.drawable.ic_file_download;
            }
            binding.buttonDownload.setImageResource(iconRes);
        } else {
            Snackbar.make(binding.rootLayout, "Link not found for video, Select video again", Snackbar.LENGTH_LONG).show();
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Source.CACHE reads the local Firestore cache without contacting the server;
        // VideoPlayerLoadListener receives the result on the main thread.
        Task<QuerySnapshot> videosTask = FirebaseFirestore.getInstance().collection("videos").get(Source.CACHE);
        VideoPlayerLoadListener loadListener = new VideoPlayerLoadListener(this);
        videosTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, loadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears playWhenReady on the player; the player field may still be null, in which
        // case nothing is done.
        SimpleExoPlayer player = binding.videoPlayer.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one playOrDownload passes to checkAndRequestPermission; a grant
        // runs playOrDownload again, which now finds the permission.
        if (requestCode == 1) {
            // An empty result, as when the request is cancelled, counts as a denial, the same as
            // any first result other than PERMISSION_GRANTED.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(binding.getRoot(), "Permission denied to select video from External Storage", Snackbar.LENGTH_LONG).show();
                return;
            }
            playOrDownload();
        }
    }

    /**
     * A stored file opens in FullScreenPlayerActivity with the same url and title extras and a
     * FullScreen analytics event; it is started from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public final void playOrDownload() {
        String message;
        File file = new File(AppUtils.getVideoDirectory(this.appContext) + this.videoUrl);
        if (file.exists()) {
            Intent intent = new Intent(this, FullScreenPlayerActivity.class);
            intent.putExtra("url", this.videoUrl);
            intent.putExtra("title", this.videoTitle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("item_name", this.videoTitle);
            bundle.putString("item_category", this.videoUrl);
            this.analytics.logEvent("FullScreen", bundle);
            this.appContext.startActivity(intent);
            return;
        }
        // A false result shows the allow-permission snackbar; with permission but no connection,
        // the internet error snackbar is shown instead.
        if (AppUtils.checkAndRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, getString(R.string.dialog_message_why_permission), null)) {
            if (ConnectivityChecker.isConnected(this.appContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", this.videoTitle);
                bundle.putString("item_category", "Download");
                this.analytics.logEvent("add_to_wishlist", bundle);
                Snackbar.make(this.binding.rootLayout, getString(R.string.string_downloading_started), Snackbar.LENGTH_LONG).show();
                // The button is disabled and grayed at once; StatusUpdater re-enables it when the
                // poller reports success or failure.
                this.binding.buttonDownload.setEnabled(false);
                this.binding.buttonDownload.setColorFilter(ContextCompat.getColor(this.appContext, R.color.color_gray), PorterDuff.Mode.SRC_IN);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ApiService.baseUrl + "uploads/" + this.videoUrl));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(true);
                // Mobile data or Wi-Fi are allowed, but not roaming, set on the next line.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setAllowedOverRoaming(false);
                request.setTitle(this.videoTitle);
                request.setDescription(getString(R.string.string_downloading_video));
                // The file in the public app_name folder is named directly: since Android 10,
                // setDestinationInExternalPublicDir takes only the standard public folders.
                request.setDestinationUri(Uri.fromFile(file));
                // The returned id is what the poller filters its queries by; each call reaching
                // here starts its own poller thread.
                long downloadId = this.downloadManager.enqueue(request);
                new Thread(new DownloadPoller(this, downloadId, file)).start();
                return;
            }
            message = getString(R.string.error_internet_connection);
        } else {
            message = "Allow permission to save videos";
        }
        Snackbar.make(this.binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, finishes this activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    public void buttonClickDownload(View view) {
        // The download button shares the same path that a permission grant retries.
        playOrDownload();
    }
}
