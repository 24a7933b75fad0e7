/*
 * Tests the video player screen under Robolectric against the local media server that
 * MediaServerSetUp provides. Each test builds a launch intent with "url" and "title" extras and
 * starts the activity through an ActivityController. It then drains the paused main looper so that
 * posted start-up work has run before anything is asserted. The tests cover choosing between a
 * local copy and the server stream, the related-videos list, following a DownloadManager request
 * through status changes that the test sets on the shadow, sharing to other apps, rewarded and
 * interstitial ads, and the full-screen player. VideoListActivity.instanceCount is static state
 * that these tests read and set, so it is reset before each test.
 */
package com.demo.firebasedemo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.model.VideoItem;
import app.video.list.VideoListAdapter;

import com.google.android.gms.internal.ads.RewardedVideoAdImpl;

import com.demo.firebasedemo.activities.admin.MediaServerSetUp;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.potyvideo.library.AndExoPlayerView;
import com.swastik.jainstavan.videostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends MediaServerSetUp {

    /**
     * Application context used for preferences, system services, string resources and the video
     * directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The counter is static, so without this reset a value left by one test would change
        // whether another test's back press shows an ad or what a row tap counts.
        VideoListActivity.instanceCount = 0;
    }

    /** Where the server serves clip.mp4. */
    private String stream() {
        // The "url" extra is a bare file name such as "clip.mp4"; the player is expected to
        // resolve it under the server's uploads path, and these tests compare sources against this
        // full address.
        return server.baseUrl() + "uploads/clip.mp4";
    }

    private static void idle() {
        // Runs every task already posted to the paused main looper, but not tasks scheduled for a
        // later time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent extras(String url, String title) {
        // The url extra holds only the file name, not an address.
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("url", url).putExtra("title", title);
    }

    private ActivityController<VideoPlayerActivity> open(Intent intent) {
        // setup() drives the activity through create, start and resume; the idle that follows lets
        // callbacks posted during those steps run.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        idle();
        return controller;
    }

    private VideoPlayerActivity start() {
        return open(extras("clip.mp4", "Clip")).get();
    }

    private File downloaded() throws Exception {
        // The directory string is joined to the name with no separator added, and the player and
        // the download both look for a file at this same path. Three bytes are enough for
        // existence checks, although they are not a playable video.
        File file = new File(AppUtils.getVideoDirectory(app) + "clip.mp4");
        // In a fresh test sandbox the video directory may not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    private static String source(AndExoPlayerView view) {
        // Reads the URI handed to ExoPlayer for the current item, which is set even when nothing
        // could be loaded from it.
        return view.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static void waitFor(VideoPlayerActivity activity, int status, boolean enabled) {
        DownloadManager manager = activity.downloadManager;
        // Takes the most recently queued request, because earlier requests in the same test stay
        // in the shadow's list: after three taps the count is 3, so index 2 is read.
        DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        shadowOf(request).setStatus(status);
        waitForButton(activity, enabled);
    }

    private static void waitForButton(VideoPlayerActivity activity, boolean enabled) {
        // The activity learns of status changes asynchronously, so the loop waits up to 50 ms for
        // a task and runs the posted work, for at most 100 rounds (about 5 seconds). If the button
        // state still does not match by then, the assertion below fails.
        for (int i = 0; i < 100 && activity.binding.buttonDownload.isEnabled() != enabled; i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(50);
            idle();
        }
        assertEquals(enabled, activity.binding.buttonDownload.isEnabled());
    }

    @Test
    public void playsTheLocalFileWithPermissionOrStreamsAndPausesWithTheActivity() throws Exception {
        // Puts a one-second clip into the server's uploads folder so that ExoPlayer has a real
        // stream to read.
        makeVideo(new File(server.uploads, "clip.mp4"), 1);
        ActivityController<VideoPlayerActivity> controller = open(extras("clip.mp4", "Clip"));
        VideoPlayerActivity activity = controller.get();
        assertEquals("Clip", activity.binding.titleTextView.getText().toString());
        assertEquals("Clip", activity.getSupportActionBar().getTitle().toString());
        // No storage permission has been granted yet, so the server address is used.
        assertEquals(stream(), source(activity.binding.videoPlayer));
        // ExoPlayer read the server's file: the second it lasts is known.
        SimpleExoPlayer player = activity.binding.videoPlayer.player;
        // Until ExoPlayer has read the stream, the duration stays TIME_UNSET.
        await(() -> player.getDuration() != C.TIME_UNSET);
        // One second is expected, with a 100 ms tolerance.
        assertEquals(1000, player.getDuration(), 100);
        // The first start shows a notice dialog. Pressing its positive button stores a flag, so
        // later starts show no new dialog, which is what the assertSame below checks.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(app.getSharedPreferences("JainStavanStatusPreference", 0).getBoolean("is_video_player_dialog", false));
        // Pausing the activity must clear playWhenReady on its player.
        controller.pause();
        assertFalse(activity.binding.videoPlayer.player.getPlayWhenReady());

        // The file alone is not enough: without storage permission the video still streams.
        File file = downloaded();
        // Each start() opens a new activity instance; the earlier instances are not finished here.
        assertEquals(stream(), source(start().binding.videoPlayer));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayerActivity local = start();
        assertEquals(file.getAbsolutePath(), source(local.binding.videoPlayer));
        assertSame(notice, ShadowDialog.getLatestDialog());

        file.delete();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The source is still the stream, and
        // a snackbar reports the missing connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VideoPlayerActivity offline = start();
        assertEquals(stream(), source(offline.binding.videoPlayer));
        assertEquals(app.getString(R.string.error_internet_connection), Snackbars.lastText(offline));

        // An intent with no extras has no link to play, so the screen reports that instead.
        VideoPlayerActivity noExtras = open(new Intent(app, VideoPlayerActivity.class)).get();
        assertEquals("Link not found for video, Select video again", Snackbars.lastText(noExtras));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void relatedVideosLeaveOutThePlayingOneAndATapOpensAnother() throws Exception {
        // Without this permission the player streams, as the first test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(AppUtils.getVideoDirectory(app)).mkdirs();
        // Eight videos are written while the related list holds between one and six, excluding the
        // one that is playing.
        for (int i = 1; i <= 8; i++) {
            VideoItem video = new VideoItem();
            video.setTitle("V" + i);
            video.setUrl("v" + i + ".mp4");
            // A local thumbnail that does not decode.
            video.setThumb("v" + i + ".png");
            Files.write(Paths.get(AppUtils.getVideoDirectory(app) + video.getThumb()), new byte[]{1, 2, 3});
            // Distinct times from 1 to 8 ms give the entries a definite order by time.
            video.setTime(new Date(i));
            FirebaseFirestore.getInstance().collection("videos").document().set(video);
        }
        // The player reads the cache, which the list screen's server answer has filled.
        FirebaseFirestore.getInstance().collection("videos").get(Source.SERVER);
        VideoPlayerActivity activity = open(extras("v1.mp4", "V1")).get();
        List<VideoItem> related = activity.videoListAdapter.videos;
        assertTrue(related.size() >= 1 && related.size() <= 6);
        for (VideoItem video : related) {
            assertFalse(video.getTitle().equals("V1"));
        }

        RecyclerView list = activity.binding.recyclerView;
        // A RecyclerView creates view holders only after it has been measured and laid out.
        // Without these two calls, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        VideoItem first = related.get(0);
        // A local thumbnail that fails keeps the no_image placeholder, centred whole.
        ImageView thumb = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
        // Images load asynchronously, so the test waits until the failure path has set
        // CENTER_INSIDE.
        await(() -> thumb.getScaleType() == ImageView.ScaleType.CENTER_INSIDE);
        assertNotNull(thumb.getDrawable());
        // The tap must finish this player, raise the counter from 0 to 1 and start a new player
        // with the tapped video's url and title.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, VideoListActivity.instanceCount);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getUrl(), next.getStringExtra("url"));
        assertEquals(first.getTitle(), next.getStringExtra("title"));
    }

    @Test
    public void downloadAsksForPermissionAndFollowsTheDownloadToSuccessOrFailure() throws Exception {
        VideoPlayerActivity activity = start();
        activity.binding.buttonDownload.performClick();
        // Request code 1 is the one passed back to onRequestPermissionsResult below; the shadow
        // does not deliver a result by itself.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to select video from External Storage", Snackbars.lastText(activity));
        // A denial must leave DownloadManager untouched.
        assertEquals(0, shadowOf(activity.downloadManager).getRequestCount());

        // The grant is recorded on the application and reported as GRANTED, and together these
        // must start the download: the button is disabled and one request is queued.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.binding.buttonDownload.isEnabled());
        DownloadManager.Request request = shadowOf(activity.downloadManager).getRequest(0);
        // The request fetches the stream address into the video directory under the same name that
        // downloaded() writes.
        assertEquals(Uri.parse(stream()), shadowOf(request).getUri());
        assertEquals(AppUtils.getVideoDirectory(app) + "clip.mp4", shadowOf(request).getDestination().getPath());

        // RUNNING must keep the button disabled. SUCCESSFUL re-enables it, switches its icon,
        // hands the path to the media scanner, shows the success snackbar and shows the rewarded
        // ad once.
        waitFor(activity, DownloadManager.STATUS_RUNNING, false);
        waitFor(activity, DownloadManager.STATUS_SUCCESSFUL, true);
        assertEquals(R.drawable.ic_download_done, shadowOf(activity.binding.buttonDownload.getDrawable()).getCreatedFromResId());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(AppUtils.getVideoDirectory(app) + "clip.mp4"));
        assertEquals(app.getString(R.string.string_downloaded_successfully), Snackbars.lastText(activity));
        assertEquals(1, ((RewardedVideoAdImpl) activity.rewardedVideoAd).shown);

        // The file is not there (nothing is fetched here), so a second tap downloads again; it fails.
        activity.binding.buttonDownload.performClick();
        assertFalse(activity.binding.buttonDownload.isEnabled());
        waitFor(activity, DownloadManager.STATUS_FAILED, true);

        // A download cancelled before it ends leaves no entry; the button comes back as after a failure.
        activity.binding.buttonDownload.performClick();
        // Removing the latest request leaves no entry for the poller to read, and the button must
        // still come back enabled.
        activity.downloadManager.remove(shadowOf(activity.downloadManager).getRequestCount() - 1);
        waitForButton(activity, true);

        // A reading still queued when the download ends shows its own status, so the end is handled once.
        File queued = new File(AppUtils.getVideoDirectory(app) + "queued.mp4");
        // The order of these lines matters: the updater is built while the status is RUNNING, and
        // the status then moves to SUCCESSFUL before run(). The run must not handle the end a
        // second time, so the queued path is never scanned.
        activity.downloadStatus = DownloadManager.STATUS_RUNNING;
        Runnable reading = new StatusUpdater(new DownloadPoller(activity, 0, queued));
        activity.downloadStatus = DownloadManager.STATUS_SUCCESSFUL;
        reading.run();
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(queued.toString()));
    }

    @Test
    public void shareSendsTheDownloadedFileToTheChosenAppOrSaysWhatIsMissing() throws Exception {
        VideoPlayerActivity activity = start();
        activity.binding.buttonWhatsApp.performClick();
        // With no downloaded file yet, any share button reports that a download is needed first.
        assertEquals(app.getString(R.string.error_need_download_first), Snackbars.lastText(activity));

        // On a device the public folders lie in external storage, which FileProvider's external-path names.
        File file = downloaded();
        // Going up two levels from the file makes the folder above the video directory the
        // external storage root, so the file lies under external-path.
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().toPath());
        activity.binding.buttonFacebook.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals("video/*", sent.getType());
        // The text is share_text followed directly by the package name.
        assertEquals(app.getString(R.string.share_text) + app.getPackageName(), sent.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a FileProvider content URI whose authority is the package name plus
        // ".provider".
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertEquals(1, activity.interstitialAd.shown);

        // Only WhatsApp Business is installed: the WhatsApp button falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName business = new ComponentName("com.whatsapp.w4b", "com.whatsapp.w4b.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(business);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(business, filter);
        activity.binding.buttonWhatsApp.performClick();
        assertEquals("com.whatsapp.w4b", shadowOf(activity).getNextStartedActivity().getPackage());

        // No installed activity matches this app's share, so the not-found message appears.
        activity.binding.buttonInstagram.performClick();
        assertEquals(app.getString(R.string.string_error_on_app_not_found), Snackbars.lastText(activity));
    }

    @Test
    public void backAfterMoreThanFourVideosShowsTheLoadedRewardedAd() {
        // At 4 the back press shows no ad and leaves the counter unchanged; at 5 it shows the ad
        // and resets the counter to 0.
        VideoListActivity.instanceCount = 4;
        VideoPlayerActivity fourth = start();
        fourth.onBackPressed();
        assertEquals(0, ((RewardedVideoAdImpl) fourth.rewardedVideoAd).shown);
        assertEquals(4, VideoListActivity.instanceCount);

        VideoListActivity.instanceCount = 5;
        VideoPlayerActivity fifth = start();
        fifth.onBackPressed();
        assertEquals(1, ((RewardedVideoAdImpl) fifth.rewardedVideoAd).shown);
        assertEquals(0, VideoListActivity.instanceCount);
    }

    @Test
    public void downloadButtonOpensTheFullScreenPlayerWithItsInterstitial() throws Exception {
        // Because the file already exists, the download button opens the full-screen player
        // instead of downloading.
        File file = downloaded();
        VideoPlayerActivity activity = start();
        activity.binding.buttonDownload.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), intent.getComponent().getClassName());

        // The full-screen activity is built from the intent that was captured, so it receives the
        // same extras.
        FullScreenPlayerActivity full = Robolectric.buildActivity(FullScreenPlayerActivity.class, intent).setup().get();
        idle();
        assertEquals("Clip", full.getSupportActionBar().getTitle().toString());
        assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        SimpleExoPlayer player = full.binding.videoPlayer.player;
        assertNotNull(player);
        assertEquals(file.getAbsolutePath(), source(full.binding.videoPlayer));

        // Leaving shows the loaded interstitial; its closing loads the next one.
        full.onBackPressed();
        assertEquals(1, full.interstitialAd.shown);
        assertFalse(full.interstitialAd.isLoaded());
        idle();
        assertTrue(full.interstitialAd.isLoaded());
        assertTrue(full.isFinishing());
    }
}
