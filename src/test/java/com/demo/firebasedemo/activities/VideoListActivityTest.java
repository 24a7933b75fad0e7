/*
 * Tests the main video list screen under Robolectric with native graphics: category chips and the
 * grid they filter, thumbnails from local files or the server, the disclaimer and admin check,
 * syncing newer videos, the rate prompt, the menu, the add button, double back to exit and the
 * forced-update dialog. Data is seeded through Firestore's own calls, connectivity is switched
 * through the connectivity shadow, and reads of a collection can be made to fail and then
 * restored. The tests share the app's preferences file, the static instanceCount and the Firebase
 * services' state, which are reset before each test; start() builds an activity and idles the
 * looper so its callbacks have run before anything is checked.
 */
package com.demo.firebasedemo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.handlers.ServerVideoListener;
import app.model.VideoItem;
import app.video.list.VideoGridAdapter;

import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.MediaServerSetUp;
import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.swastik.jainstavan.videostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoListActivityTest extends MediaServerSetUp {

    /**
     * The application context, so preference and connectivity changes made through it reach every
     * activity a test builds.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Messaging topics and Remote Config values are shared state and would otherwise carry from
     * one test into the next.
     */
    @Before
    public void resetServices() {
        FirebaseAuth.reset();
        FirebaseMessaging.resetForTests();
        FirebaseRemoteConfig.resetForTests();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        // The same file and keys the activity reads, so writing here sets states such as an
        // accepted disclaimer or the admin flag.
        return app.getSharedPreferences("JainStavanStatusPreference", Context.MODE_PRIVATE);
    }

    /**
     * true installs a connected Wi-Fi network; false removes the active network so the activity
     * sees none.
     */
    private void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The extra idle runs work queued on the main looper, such as Firestore callbacks, so chips,
     * grid and dialogs are in place before assertions.
     */
    private VideoListActivity start() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        idle();
        return activity;
    }

    private void acceptDisclaimer() {
        prefs().edit().putBoolean("is_shown_disclaimer_dialog", true).apply();
    }

    /**
     * document() with no id creates a new auto-id document each call, so seeding the same name
     * twice adds two documents rather than overwriting.
     */
    private static void put(String collection, Object data) {
        FirebaseFirestore.getInstance().collection(collection).document().set(data);
    }

    private static void category(String name) {
        put("categories", Collections.singletonMap("name", name));
    }

    /**
     * url and thumb derive from the title, so "Mid" gives "Mid.mp4" and "Mid.png"; the thumbnail
     * tests rely on those file names.
     */
    private static void video(String title, String category, long time) {
        VideoItem video = new VideoItem();
        video.setTitle(title);
        video.setCategory(category);
        video.setUrl(title + ".mp4");
        video.setThumb(title + ".png");
        video.setTime(new Date(time));
        put("videos", video);
    }

    /**
     * Reads chip labels in view order, which is the order the activity added them.
     */
    private static List<String> chips(VideoListActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.binding.categoryChipsView.getChildCount(); i++) {
            names.add(((Chip) activity.binding.categoryChipsView.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static List<String> grid(VideoListActivity activity) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's own list, so every item is seen even before the RecyclerView is laid
        // out.
        for (VideoItem video : ((VideoGridAdapter) activity.binding.recyclerView.getAdapter()).videos) {
            titles.add(video.getTitle());
        }
        return titles;
    }

    /**
     * Explicit intents give the class name; implicit ones give "action data", with "null" for no
     * data, as for the share chooser. Each call consumes the intent it returns.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void categoriesComeFromTheCacheOrTheServerAndTheEmptyLayoutRetries() {
        // Offline with nothing cached, the first launch shows only the empty layout.
        online(false);
        VideoListActivity activity = start();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());

        category("Stavan");
        category("Aarti");
        video("First", "Aarti", 1000);
        online(true);
        // A server fetch that fails brings the empty layout and its retry button back.
        FirebaseFirestore.failReadsForTests("categories", new FirebaseFirestoreException("unavailable"));
        activity.binding.buttonTryAgain.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Passing null lifts the forced failure, so the next retry reaches the server.
        FirebaseFirestore.failReadsForTests("categories", null);
        activity.binding.buttonTryAgain.performClick();
        idle();
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        // Stavan was added before Aarti, yet the chips read All, Aarti, Stavan: All comes first
        // and the categories follow in name order.
        assertEquals(Arrays.asList("All", "Aarti", "Stavan"), chips(activity));

        // Offline again, the next start reads what the server answer left in the cache.
        online(false);
        assertEquals(Arrays.asList("All", "Aarti", "Stavan"), chips(start()));
    }

    @Test
    public void chipsFilterTheGridNewestFirstAndACellOpensThePlayer() throws Exception {
        // Videos are added out of time order so the grid's order shows the sort: New 3000, Mid
        // 2000, Old 1000, Oldest 500, Broken 100.
        category("Aarti");
        category("Stavan");
        category("Bhajan");
        video("Old", "Aarti", 1000);
        video("New", "Stavan", 3000);
        video("Mid", "Aarti", 2000);
        video("Oldest", "Aarti", 500);
        video("Broken", "Aarti", 100);
        // Old's thumbnail is only on the server, Mid gets a valid 4x4 PNG in the video folder,
        // Broken gets three bytes that do not decode, and Oldest has a thumbnail nowhere.
        redImageOnServer("Old.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(AppUtils.getVideoDirectory(app));
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "Mid.png"))) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(folder, "Broken.png").toPath(), new byte[]{1, 2, 3});
        VideoListActivity activity = start();
        // With All chosen, every category's videos show, newest first.
        assertEquals(Arrays.asList("New", "Mid", "Old", "Oldest", "Broken"), grid(activity));

        ((Chip) activity.binding.categoryChipsView.getChildAt(1)).setChecked(true);
        idle();
        assertEquals("Aarti", activity.currentCategory);
        assertEquals(Arrays.asList("Mid", "Old", "Oldest", "Broken"), grid(activity));
        // Tapped again, the chosen chip stays chosen (the group requires one) and the grid stays.
        activity.binding.categoryChipsView.getChildAt(1).performClick();
        idle();
        assertTrue(((Chip) activity.binding.categoryChipsView.getChildAt(1)).isChecked());
        assertEquals("Aarti", activity.currentCategory);
        RecyclerView list = activity.binding.recyclerView;
        // Measuring and laying out by hand makes the RecyclerView create view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Under Aarti the order is Mid, Old, Oldest, Broken, so positions 0 to 3 are the local,
        // remote, missing and broken thumbnail cases.
        View cell = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mid", ((TextView) cell.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Aarti", ((TextView) cell.findViewById(R.id.categoryTextView)).getText().toString());

        // The local thumb is drawn cropped, the server's red one too; one that neither holds, or a
        // local one that does not decode, shows no_image.
        ImageView local = cell.findViewById(R.id.imageView);
        ImageView remote = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView);
        ImageView missing = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView);
        ImageView broken = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageView);
        // A red pixel at 0,0 shows the remote drawable is the server's image and not a
        // placeholder.
        await(() -> local.getDrawable() != null && missing.getScaleType() == ImageView.ScaleType.CENTER_INSIDE
                && remote.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) remote.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        assertEquals(ImageView.ScaleType.CENTER_CROP, local.getScaleType());
        assertEquals(ImageView.ScaleType.CENTER_CROP, remote.getScaleType());
        await(() -> broken.getScaleType() == ImageView.ScaleType.CENTER_INSIDE);
        // The undecodable file still ends with a drawable, the no_image fallback, rather than an
        // empty view.
        assertNotNull(broken.getDrawable());

        // The click passes the item's url and title to the player as extras.
        cell.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Mid.mp4", player.getStringExtra("url"));
        assertEquals("Mid", player.getStringExtra("title"));

        // A category without videos shows the empty layout.
        ((Chip) activity.binding.categoryChipsView.getChildAt(2)).setChecked(true);
        idle();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }

    @Test
    public void disclaimerShowsUntilAcceptedAndThenEachLaunchSyncsNewerVideos() {
        // Where the admin list is closed to the user, the launch goes on without the admin check.
        FirebaseFirestore.failReadsForTests("admin", new FirebaseFirestoreException("permission denied"));
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With the admin read failing, is_admin stays false, yet the disclaimer still shows.
        assertFalse(prefs().getBoolean("is_admin", false));
        FirebaseFirestore.failReadsForTests("admin", null);

        // Signed in with the email the admin collection lists, the next launch sets is_admin and
        // subscribes to adminNotify as well as all.
        FirebaseAuth.getInstance().new SignInCallback().onSignedIn(new FirebaseUserImpl(new UserInfoImpl("Admin", "admin@example.com"), false));
        put("admin", Collections.singletonMap("email", "admin@example.com"));
        category("Aarti");
        video("Old", "Aarti", 1000);
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // The dialog cannot be cancelled, so only its button closes it.
        assertFalse(shadowOf(first).isCancelable());
        assertTrue(prefs().getBoolean("is_admin", false));
        assertEquals(Arrays.asList("all", "adminNotify"), new ArrayList<>(FirebaseMessaging.getSubscribedTopics()));

        // Not accepted: the second launch shows it again.
        start();
        androidx.appcompat.app.AlertDialog second = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Until the disclaimer is accepted, each launch shows a new dialog.
        assertNotSame(first, second);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("is_shown_disclaimer_dialog", false));

        // Accepted: no dialog, and a video newer than last_date reloads the list and moves last_date.
        prefs().edit().putLong("last_date", 1500).apply();
        // Fresh's time is now, newer than last_date 1500, so this launch must sync; before is
        // taken first so the new last_date can be checked against it.
        video("Fresh", "Aarti", System.currentTimeMillis());
        long before = System.currentTimeMillis();
        VideoListActivity activity = start();
        // The latest dialog is still the second one, so this launch showed none.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("Fresh", "Old"), grid(activity));
        assertTrue(prefs().getLong("last_date", 0) >= before);

        // A fetch that fails leaves last_date as it was, so the next launch asks for the same videos.
        prefs().edit().putLong("last_date", 1500).apply();
        // Calls the listener directly with a failed task, testing the failure path without going
        // through a launch.
        new ServerVideoListener(activity).onComplete(Tasks.forException(new FirebaseFirestoreException("offline")));
        assertEquals(1500, prefs().getLong("last_date", 0));
    }

    @Test
    public void ratePromptNeedsThreeLaunchesAndADayAndStopsOnAnAnswer() {
        // Accepting the disclaimer first keeps its dialog out of this test.
        acceptDisclaimer();
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // The launch count is already well past three, but the first launch is just now, so the
        // day rule alone holds the prompt back.
        rater.edit().putLong("launch_count", 9).putLong("date_firstlaunch", System.currentTimeMillis()).apply();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Moving the first launch two days back passes the day rule, and the prompt appears.
        rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L).apply();
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate " + app.getString(R.string.app_name), shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(rater.getBoolean("dontshowagain", false));
        // 9 plus one for each of the two starts gives 11, so every launch counts even when the
        // prompt is shown; the negative button sets dontshowagain.
        assertEquals(11, rater.getLong("launch_count", 0));

        start();
        // After that answer the next launch shows no new prompt.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuItemsOpenTheirTargetsAndTheNotificationItemToggles() {
        VideoListActivity activity = start();
        String pkg = app.getPackageName();
        // Each row pairs a menu item with what started() should return; About and Downloaded both
        // open the downloaded-videos screen, and Share opens a chooser with no data.
        Object[][] expected = {
                {R.id.action_upload_your_video, AdminVideoUploadActivity.class.getName()},
                {R.id.action_send_your_video, Intent.ACTION_VIEW + " http://wa.me/15550000000/?text=" + app.getString(R.string.string_sending_video_intent)},
                {R.id.action_feedback, Intent.ACTION_VIEW + " http://wa.me/15550000000"},
                {R.id.action_about_me, DownloadedVideosActivity.class.getName()},
                {R.id.action_downloaded_video, DownloadedVideosActivity.class.getName()},
                {R.id.action_privacy_policy, WebViewActivity.class.getName()},
                {R.id.action_more_apps, Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Example+Developer"},
                {R.id.action_rate, Intent.ACTION_VIEW + " market://details?id=" + pkg},
                {R.id.action_instagram, Intent.ACTION_VIEW + " " + app.getString(R.string.insta_page_url)},
                {R.id.action_facebook, Intent.ACTION_VIEW + " " + app.getString(R.string.facebook_page_url)},
                {R.id.action_share, Intent.ACTION_CHOOSER + " null"},
        };
        // The count starts at 3; after the clicks the interstitial has been shown and closing it
        // set the count back to 0 and loaded another.
        VideoListActivity.instanceCount = 3;
        for (Object[] item : expected) {
            shadowOf(activity).clickMenuItem((Integer) item[0]);
            assertEquals(item[1], started(activity));
        }
        // The actions showed the interstitial; its closing reset the count and loaded the next one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.shown > 0);
        assertEquals(0, VideoListActivity.instanceCount);
        assertTrue(activity.interstitialAd.isLoaded());

        online(false);
        // Offline, the privacy policy item starts nothing and explains why in a snackbar.
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.error_internet_connection), Snackbars.lastText(activity));

        // The notification item starts checked; each click flips is_notification_on, the
        // subscription to all, the check mark and the snackbar text.
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.menu_notification).isChecked());
        shadowOf(activity).clickMenuItem(R.id.menu_notification);
        assertFalse(prefs().getBoolean("is_notification_on", true));
        assertFalse(FirebaseMessaging.getSubscribedTopics().contains("all"));
        assertEquals(app.getString(R.string.string_notification_disabled), Snackbars.lastText(activity));
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.menu_notification).isChecked());

        shadowOf(activity).clickMenuItem(R.id.menu_notification);
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("all"));
        assertEquals(app.getString(R.string.string_notification_enabled), Snackbars.lastText(activity));
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.menu_notification).isChecked());
    }

    @Test
    public void addButtonOpensTheAdminListForAnAdminAndTheUploadFormOtherwise() {
        VideoListActivity activity = start();
        // With is_admin unset the button opens the upload form; the flag is read at click time,
        // since the same activity switches after the preference changes.
        activity.binding.buttonAdd.performClick();
        assertEquals(AdminVideoUploadActivity.class.getName(), started(activity));
        prefs().edit().putBoolean("is_admin", true).apply();
        activity.binding.buttonAdd.performClick();
        assertEquals(AdminVideoListActivity.class.getName(), started(activity));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        VideoListActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", Snackbars.lastText(activity));
        assertFalse(activity.isFinishing());
        // Waiting 2100 ms, past the two-second window, means the next back only warns again; a
        // third press right after that one leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateDialogShowsOnEveryResumeWhileTheVersionDiffers() throws Exception {
        FirebaseRemoteConfig.setValue("force_update_required", "true");
        FirebaseRemoteConfig.setValue("force_update_current_version", "1.0");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0-beta";
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class).setup();
        // An installed 1.0-beta counts as matching 1.0 here, since no dialog shows.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        FirebaseRemoteConfig.setValue("force_update_current_version", "2.0");
        // The required version is read again on resume, so raising it to 2.0 brings up the dialog
        // without a new launch.
        controller.pause().resume();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertTrue(shadowOf(update).getMessage().toString().startsWith("A new version of"));
        controller.pause().resume();
        // Each resume builds a new dialog rather than reusing the earlier one.
        assertNotSame(update, ShadowAlertDialog.getLatestAlertDialog());
    }
}
