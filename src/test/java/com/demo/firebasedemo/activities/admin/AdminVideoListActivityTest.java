/*
 * Tests the admin screen that lists the "pending_videos" collection from the test Firestore
 * provided by MediaServerSetUp, with the server holding the files. The pending() helper writes
 * entries whose id also names their video and thumbnail files. Rows are sorted newest first and
 * the empty view shows when there are none. Rows are filled only while the activity is started.
 * Approving copies an entry into "videos" with a fresh time and a new id and then deletes the
 * pending entry. Declining asks the server to delete the files and removes the entry only when the
 * server confirms.
 */
package com.demo.firebasedemo.activities.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.VideoItem;
import app.network.ApiService;

import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.swastik.jainstavan.videostatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminVideoListActivityTest extends MediaServerSetUp {

    /**
     * The id is also the stem of the url and thumb file names, so a test can place matching files
     * under server.uploads. The set() is not awaited; listeners see it after the looper runs.
     */
    private VideoItem pending(String id, String title, String uploader, long time) {
        VideoItem video = new VideoItem();
        video.setDocumentId(id);
        video.setTitle(title);
        video.setCategory("Bhakti");
        video.setUploadedBy(uploader);
        video.setUrl(id + ".mp4");
        video.setThumb(id + ".png");
        video.setTime(new Date(time));
        firestore.collection("pending_videos").document(id).set(video);
        return video;
    }

    private List<DocumentSnapshot> documents(String collection) {
        return firestore.collection(collection).get().getResult().getDocuments();
    }

    private AdminVideoListActivity start() {
        AdminVideoListActivity activity = Robolectric.buildActivity(AdminVideoListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(AdminVideoListActivity activity, int position) {
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsFollowPendingVideosNewestFirstWhileStartedAndNoRowsShowTheEmptyView() throws Exception {
        ActivityController<AdminVideoListActivity> controller = Robolectric.buildActivity(AdminVideoListActivity.class).setup();
        AdminVideoListActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no pending entries, the empty view is visible.
        assertEquals(View.VISIBLE, activity.binding.emptyNoVideosLayout.getVisibility());

        pending("old", "Old", "", 1000);
        pending("new", "New", "Asha", 2000);
        // Only "new.png" exists on the server, so the "old" row's thumbnail load fails.
        redImageOnServer("new.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.emptyNoVideosLayout.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        // A row title is "Title [Category] " followed by "by Uploader" only when an uploader is
        // set, so "Old" with an empty uploader keeps a trailing space: "Old [Bhakti] ".
        assertEquals("New [Bhakti]  by Asha", ((TextView) row(activity, 0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Old [Bhakti] ", ((TextView) row(activity, 1).findViewById(R.id.titleTextView)).getText().toString());
        // The server holds the newer thumbnail only; the older one fails and shows no_image centred.
        ImageView loaded = row(activity, 0).findViewById(R.id.imageView);
        ImageView failed = row(activity, 1).findViewById(R.id.imageView);
        await(() -> failed.getScaleType() == ImageView.ScaleType.CENTER_INSIDE && loaded.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) loaded.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        // A thumbnail that loads is cropped to fill, unlike the failed one.
        assertEquals(ImageView.ScaleType.CENTER_CROP, loaded.getScaleType());

        // After stop the list is emptied rather than frozen, and an entry added meanwhile does not
        // arrive. After start all three entries appear.
        controller.stop();
        pending("later", "Later", "", 3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.adapter.getItemCount());
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void rowTapOpensThePlayerWithTheVideosUrlAndTitle() {
        pending("v1", "Stavan", "Asha", 1000);
        AdminVideoListActivity activity = start();
        row(activity, 0).performClick();

        // The start is read from the application shadow rather than the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("v1.mp4", started.getStringExtra("url"));
        assertEquals("Stavan", started.getStringExtra("title"));
    }

    @Test
    public void approveWritesTheStampedVideoAndDeletesThePendingEntryButAFailedWriteKeepsIt() {
        pending("v1", "Stavan", "Asha", 1000);
        AdminVideoListActivity activity = start();

        // Writes fail with this exception until the hook is cleared, so approving shows a toast
        // and neither collection changes.
        FirebaseFirestore.failWritesForTests(new FirebaseFirestoreException("offline"));
        row(activity, 0).findViewById(R.id.buttonApprove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(1, documents("pending_videos").size());
        assertTrue(documents("videos").isEmpty());

        FirebaseFirestore.failWritesForTests(null);
        // The approved copy's time must not be earlier than this moment, so it is stamped at
        // approval instead of keeping the 1000 ms upload time.
        long before = System.currentTimeMillis();
        row(activity, 0).findViewById(R.id.buttonApprove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<DocumentSnapshot> videos = documents("videos");
        assertEquals(1, videos.size());
        VideoItem approved = videos.get(0).toObject(VideoItem.class);
        assertEquals("Stavan", approved.getTitle());
        assertFalse(approved.getTime().getTime() < before);
        // The approved document gets a new id instead of reusing the pending one.
        assertFalse("v1".equals(videos.get(0).getId()));
        assertTrue(documents("pending_videos").isEmpty());
        assertEquals(activity.getString(R.string.string_approved), snackbarText(activity));
    }

    @Test
    public void declineRemovesTheFilesOnTheServerThenTheEntryAndShowsTheServersAnswers() throws Exception {
        pending("held", "Held", "", 2000);
        pending("gone", "Gone", "", 1000);
        // Only "held" has files on the server. At 2000 ms it is newer than "gone", so it sits in
        // row 0.
        Files.write(new File(server.uploads, "held.mp4").toPath(), new byte[]{1});
        Files.write(new File(server.uploads, "held.png").toPath(), new byte[]{2});
        AdminVideoListActivity activity = start();

        row(activity, 0).findViewById(R.id.buttonDecline).performClick();
        await(() -> "Video removed from server".equals(snackbarText(activity)));
        assertFalse(new File(server.uploads, "held.mp4").exists());
        assertFalse(new File(server.uploads, "held.png").exists());
        assertEquals("gone", documents("pending_videos").get(0).getId());

        // An entry whose files the server does not hold stays, with the server's message.
        row(activity, 0).findViewById(R.id.buttonDecline).performClick();
        await(() -> "Video not found on server".equals(snackbarText(activity)));
        assertEquals(1, documents("pending_videos").size());

        // baseUrl is static and points the API client at a server that answers with failures.
        ApiService.baseUrl = failingServerUrl();
        row(activity, 0).findViewById(R.id.buttonDecline).performClick();
        await(() -> activity.getString(R.string.something_went_wrong).equals(snackbarText(activity)));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(activity, 0).findViewById(R.id.buttonDecline).performClick();
        // No await is used here: with no network the message appears at once and no request is
        // made, so the entry count stays at 1.
        assertEquals(activity.getString(R.string.error_internet_connection), snackbarText(activity));
        assertEquals(1, documents("pending_videos").size());
    }

    @Test
    public void addButtonOpensTheUploadForm() {
        AdminVideoListActivity activity = start();
        activity.binding.buttonAdd.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AdminVideoUploadActivity.class.getName(), started.getComponent().getClassName());
        // The add button starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
