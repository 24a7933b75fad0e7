/*
 * Tests the upload form under Robolectric with the test Firestore and media server from
 * MediaServerSetUp. Categories come live from Firestore into a spinner after a placeholder.
 * Picking a video needs storage permission and a chooser result. Upload first checks the category,
 * then the name, then the video. Preparing writes a PNG thumbnail and runs ffmpeg into the output
 * folder. After that both files go to the server through ApiService and a "pending_videos" entry
 * is written. The tests drive each failure path through the static startUpload and the response
 * callback, and check that the form comes back and that a cancel stops ffmpeg and leaves nothing
 * behind.
 */
package com.demo.firebasedemo.activities.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.admin.video.UploadResponseCallback;
import app.util.AppUtils;
import app.model.ApiResponse;
import app.model.VideoItem;
import app.network.ApiService;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.swastik.jainstavan.videostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Response;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminVideoUploadActivityTest extends MediaServerSetUp {

    /**
     * Snackbar text shown after a successful upload.
     */
    private static final String UPLOADED = "Video uploaded successfully, it will be live after review";

    @Before
    public void setUp() {
        // The library keeps one instance per process; each test has its own application.
        ReflectionHelpers.setStaticField(FFmpeg.class, "instance", null);
        // The two categories are inserted out of order; the spinner lists them sorted after the
        // placeholder, so index 1 is "Aarti" and index 2 is "Bhakti".
        firestore.collection("categories").document().set(Collections.singletonMap("name", "Bhakti"));
        firestore.collection("categories").document().set(Collections.singletonMap("name", "Aarti"));
    }

    private AdminVideoUploadActivity start() {
        AdminVideoUploadActivity activity = Robolectric.buildActivity(AdminVideoUploadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void fillForm(AdminVideoUploadActivity activity, String caption) {
        // Position 2 is "Bhakti", the category the upload test expects on the entry.
        activity.binding.categorySpinner.setSelection(2);
        activity.binding.textInputEditTextName.setText("Morning Stavan");
        // The upload test shows that the name field becomes the entry's title and this second
        // field's text becomes its uploader.
        activity.binding.textInputEditTextTitle.setText(caption);
    }

    /**
     * A real video, with Debian's ffmpeg also at the library's binary path, and the duration and
     * frame that the device's media framework would report for it.
     */
    private static Uri pickedVideo(Context context, String name, int seconds) throws Exception {
        File ffmpeg = new File(context.getFilesDir(), "ffmpeg");
        // The link is made only when absent, because createSymbolicLink fails when the path
        // already exists, as it does for a second pick in the same test.
        if (!ffmpeg.exists()) Files.createSymbolicLink(ffmpeg.toPath(), Paths.get("/usr/bin/ffmpeg"));
        // createIfNotExists lets several picks in one test share the folder.
        File video = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("picked").toFile(), name);
        makeVideo(video, seconds);
        Uri uri = Uri.fromFile(video);
        // ShadowMediaPlayer needs media info registered for the data source. The duration is
        // seconds times 1000, so a 60-second pick reports 60000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // The same red frame is registered under times -1 and 1, so a frame lookup at either time
        // returns it.
        ShadowMediaMetadataRetriever.addFrame(context, uri, -1, frame);
        ShadowMediaMetadataRetriever.addFrame(context, uri, 1, frame);
        return uri;
    }

    private static void assertFormBack(AdminVideoUploadActivity activity) {
        // After each failure the progress dialog is closed, the upload button is visible again and
        // the spinner is enabled.
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.button.getVisibility());
        assertTrue(activity.binding.categorySpinner.isEnabled());
    }

    private List<DocumentSnapshot> pendingVideos() {
        return firestore.collection("pending_videos").get().getResult().getDocuments();
    }

    @Test
    public void spinnerShowsThePlaceholderAndTheLiveCategories() {
        AdminVideoUploadActivity activity = start();
        SpinnerAdapter adapter = activity.binding.categorySpinner.getAdapter();
        // One placeholder plus the two stored categories.
        assertEquals(3, adapter.getCount());
        assertEquals("Select Category", adapter.getItem(0));
        assertEquals("Aarti", adapter.getItem(1));
        assertEquals("Bhakti", adapter.getItem(2));

        // The spinner follows the collection live, so a new category appears without restarting.
        firestore.collection("categories").document().set(Collections.singletonMap("name", "Chalisa"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chalisa", activity.binding.categorySpinner.getAdapter().getItem(3));
    }

    @Test
    public void videoButtonAsksForStorageThenOpensThePickerAndPreviewsThePickedVideo() throws Exception {
        AdminVideoUploadActivity activity = start();
        activity.binding.textView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the code the test reports back through onRequestPermissionsResult.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The system's permission screen is the only thing started so far.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to select video from External Storage", snackbarText(activity));
        // A denial starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        Intent content = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("video/*", content.getType());

        Uri video = pickedVideo(activity, "My Clip.mp4", 1);
        // receiveResult delivers the chosen URI to onActivityResult, which stores it and shows the
        // preview.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video, activity.videoUri);
        assertEquals(View.VISIBLE, activity.binding.videoView.getVisibility());
        // Only the paths are compared, not the whole URIs.
        assertEquals(video.getPath(), activity.binding.videoView.player.getCurrentMediaItem().playbackProperties.uri.getPath());
    }

    @Test
    public void uploadButtonChecksCategoryThenTitleThenVideo() {
        AdminVideoUploadActivity activity = start();
        activity.binding.button.performClick();
        // While the placeholder is selected, the category error comes first.
        assertEquals(activity.getString(R.string.error_category_required), snackbarText(activity));

        activity.binding.categorySpinner.setSelection(1);
        activity.binding.button.performClick();
        // The missing name is reported on the input layout, not by a snackbar.
        assertEquals(activity.getString(R.string.error_title_is_required), activity.binding.textInputLayoutName.getError().toString());

        activity.binding.textInputEditTextName.setText("Morning Stavan");
        activity.binding.button.performClick();
        // Once a name is entered its error is cleared, and the missing video is reported next.
        assertNull(activity.binding.textInputLayoutName.getError());
        assertEquals(activity.getString(R.string.error_select_video), snackbarText(activity));
    }

    @Test
    public void preparingMakesTheThumbnailAndTheWatermarkedVideoThenUploadsIt() throws Exception {
        AdminVideoUploadActivity activity = start();
        fillForm(activity, "Asha: [1], 2");
        Uri video = pickedVideo(activity, "My Clip.mp4", 1);
        // Calling onActivityResult directly with 1001 skips the permission and picker steps.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(video));

        activity.binding.button.performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_title_preparing_video), activity.dialogBinding.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.dialogBinding.cancelButton.getVisibility());
        byte[] png = Files.readAllBytes(new File(activity.thumbPath).toPath());
        // Bytes 1 to 3 of a PNG signature read "PNG", so this checks that a real PNG thumbnail was
        // written.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        assertTrue(activity.videoPath.startsWith(AppUtils.getOutputDirPath(activity)));
        // The output name ends with an underscore and the picked name with its space replaced: "My
        // Clip.mp4" gives "..._My_Clip.mp4".
        assertTrue(activity.videoPath.endsWith("_My_Clip.mp4"));
        String encoded = new File(activity.videoPath).getName();

        // ffmpeg starts half a second later; its output then goes to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The upload runs off the main thread, so the test waits for the entry.
        await(() -> pendingVideos().size() == 1);
        assertTrue(new File(server.uploads, encoded).length() > 0);
        assertEquals(encoded, pendingVideos().get(0).getString("url"));
        assertFalse(activity.progressDialog.isShowing());

        // The next screen still opens, and shows the entry with its red thumbnail from the server.
        AdminVideoListActivity list = Robolectric.buildActivity(AdminVideoListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.adapter.getItemCount());
        ImageView thumb = list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
        await(() -> thumb.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }

    @Test
    public void uploadSendsBothFilesThenWritesThePendingEntryAndClearsTheFormOrShowsWhatWentWrong() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdminVideoUploadActivity activity = start();
        File source = new File(RuntimeEnvironment.getTempDirectory().create("source").toFile(), "clip.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File videoFile = new File(AppUtils.getOutputDirPath(activity), "encoded_clip.mp4");
        File thumbFile = new File(AppUtils.getOutputDirPath(activity), "thumb.png");
        Files.write(videoFile.toPath(), new byte[]{4, 5, 6, 7});
        Files.write(thumbFile.toPath(), new byte[]{8, 9});
        fillForm(activity, "Asha");
        // Setting the URI and both paths directly lets the button skip preparing and go straight
        // to uploading, as the dialog title shows.
        activity.videoUri = Uri.fromFile(source);
        activity.videoPath = videoFile.getPath();
        activity.thumbPath = thumbFile.getPath();

        activity.binding.button.performClick();
        assertEquals(activity.getString(R.string.dialog_title_please_wait_uploading_video), activity.dialogBinding.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        await(() -> pendingVideos().size() == 1);
        DocumentSnapshot entry = pendingVideos().get(0);
        VideoItem video = entry.toObject(VideoItem.class);
        // The entry stores its own Firestore id as documentId.
        assertEquals(entry.getId(), video.getDocumentId());
        assertEquals("Morning Stavan", video.getTitle());
        assertEquals("Asha", video.getUploadedBy());
        assertEquals("Bhakti", video.getCategory());
        assertEquals("encoded_clip.mp4", video.getUrl());
        assertEquals("thumb.png", video.getThumb());
        // The server's copies are 4 and 2 bytes long, the same as the files written above.
        assertEquals(4, new File(server.uploads, "encoded_clip.mp4").length());
        assertEquals(2, new File(server.uploads, "thumb.png").length());
        assertEquals(View.INVISIBLE, activity.binding.progressBar.getVisibility());
        assertEquals("", activity.binding.textInputEditTextName.getText().toString());
        // Success deletes the picked source file, clears the URI and the name field, and offers an
        // "Ok" action on the snackbar.
        assertFalse(source.exists());
        assertNull(activity.videoUri);
        assertEquals(UPLOADED, snackbarText(activity));
        assertEquals("Ok", ((Button) activity.findViewById(com.google.android.material.R.id.snackbar_action)).getText().toString());

        // Each failed outcome shows its message, closes the dialog and gives the form back.
        activity.videoPath = videoFile.getPath();
        ApiService.baseUrl = failingServerUrl();
        // The dialog is shown first so that assertFormBack can see that each outcome closes it.
        activity.progressDialog.show();
        AdminVideoUploadActivity.startUpload(activity);
        await(() -> activity.getString(R.string.something_went_wrong).equals(snackbarText(activity)));
        assertFormBack(activity);

        // The server answered but refused: an HTTP success whose result is "failure" must show the
        // server's own message.
        ApiResponse refused = new ApiResponse();
        refused.setResult("failure");
        refused.setMessage("Both videoFile and videoImage are required");
        activity.setFormEnabled(false);
        activity.progressDialog.show();
        new UploadResponseCallback(activity, videoFile, thumbFile).onResponse(null, Response.success(refused));
        assertEquals(refused.getMessage(), snackbarText(activity));
        assertFormBack(activity);

        ApiService.baseUrl = server.baseUrl();
        // The files reach the server but the Firestore write fails, which gives failed_to_upload.
        FirebaseFirestore.failWritesForTests(new FirebaseFirestoreException("offline"));
        activity.progressDialog.show();
        AdminVideoUploadActivity.startUpload(activity);
        await(() -> activity.getString(R.string.failed_to_upload).equals(snackbarText(activity)));
        assertFormBack(activity);
        FirebaseFirestore.failWritesForTests(null);

        int closedPort;
        // Binding to port 0 gets a free port and closing the socket leaves nothing listening
        // there, so the connection is refused. Only the dialog closing and the form returning are
        // checked.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiService.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        activity.progressDialog.show();
        AdminVideoUploadActivity.startUpload(activity);
        await(() -> !activity.progressDialog.isShowing());
        assertFormBack(activity);

        activity.progressDialog.show();
        // A path to a file that does not exist is reported at once, before any request.
        activity.videoPath = new File(AppUtils.getOutputDirPath(activity), "missing.mp4").getPath();
        AdminVideoUploadActivity.startUpload(activity);
        assertEquals(activity.getString(R.string.invalid_file_to_upload), snackbarText(activity));
        assertFormBack(activity);

        // An empty path gives a different message from a missing file.
        activity.videoPath = "";
        AdminVideoUploadActivity.startUpload(activity);
        assertEquals(activity.getString(R.string.video_not_available), snackbarText(activity));
        assertFormBack(activity);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network no request is made, so there is still only the one entry from the first
        // upload.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.videoPath = videoFile.getPath();
        AdminVideoUploadActivity.startUpload(activity);
        assertEquals(activity.getString(R.string.error_internet_connection), snackbarText(activity));
        assertEquals(1, pendingVideos().size());

        // Another video picked while an encoded one waits is prepared in its place.
        fillForm(activity, "");
        // A new pick while the encoded path is still set must lead to preparing again, not to
        // uploading the old output.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(pickedVideo(activity, "Other.mp4", 1)));
        activity.binding.button.performClick();
        assertEquals(activity.getString(R.string.dialog_title_preparing_video), activity.dialogBinding.titleTextView.getText().toString());
        assertTrue(activity.videoPath.endsWith("_Other.mp4"));
    }

    @Test
    public void cancelAsksFirstAndYesStopsFfmpegAndDeletesTheOutputSoANewPickIsPrepared() throws Exception {
        AdminVideoUploadActivity activity = start();
        fillForm(activity, "");
        // A 60-second clip keeps ffmpeg running long enough to be cancelled part way through.
        Uri video = pickedVideo(activity, "Long.mp4", 60);
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(video));
        activity.binding.button.performClick();
        // ffmpeg starts after half a second; once its output file exists, the process is running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        File output = new File(activity.videoPath);
        await(output::exists);
        assertTrue(activity.ffmpeg.isFFmpegCommandRunning());

        activity.dialogBinding.cancelButton.performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.string_alert_are_you_sure),
                ((TextView) question.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // "No" closes only the question and leaves the preparation running.
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertTrue(activity.progressDialog.isShowing());

        activity.dialogBinding.cancelButton.performClick();
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        // "Yes" closes both dialogs, resets the progress to 0 and shows the cancel message.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(0, activity.dialogBinding.downloadProgress.getProgress());
        assertEquals(activity.getString(R.string.string_cancel_video), snackbarText(activity));
        // Already stopped: a second stop finds nothing to cancel.
        assertFalse(activity.ffmpeg.killRunningProcesses());
        // Once the process has ended, its output is deleted, the uploads folder exists but is
        // empty, and no entry was written.
        await(() -> !activity.ffmpeg.isFFmpegCommandRunning());
        assertFalse(output.exists());
        assertNotNull(server.uploads.list());
        assertEquals(0, server.uploads.list().length);
        assertTrue(pendingVideos().isEmpty());

        // Another video, picked after the cancel, is prepared and uploaded.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(pickedVideo(activity, "Short.mp4", 1)));
        activity.binding.button.performClick();
        String encoded = new File(activity.videoPath).getName();
        assertTrue(encoded.endsWith("_Short.mp4"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> pendingVideos().size() == 1);
        assertTrue(new File(server.uploads, encoded).length() > 0);
    }
}
