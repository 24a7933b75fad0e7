/*
 * Finishes an admin upload once the server replies, and every reply first asks the media scanner
 * to index the encoded video file. On an HTTP success with a "success" result, it creates a new
 * "pending_videos" document from the selected category, the activity's title and description, and
 * the uploaded file names. Once that write succeeds, it closes the progress dialog, deletes the
 * originally picked video when storage permission is granted, and clears the activity's
 * picked-video state. It then shows the rewarded ad if loaded and leaves the server message on
 * screen until dismissed. Except when the body is empty, every failure path closes the dialog and
 * re-enables the form.
 */
package app.admin.video;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import app.util.AppUtils;
import app.model.ApiResponse;
import app.model.VideoItem;

import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadResponseCallback implements Callback<ApiResponse> {

    public final AdminVideoUploadActivity activity;
    public final File videoFile;
    public final File thumbFile;

    public UploadResponseCallback(AdminVideoUploadActivity activity, File videoFile,
                                  File thumbFile) {
        this.activity = activity;
        this.videoFile = videoFile;
        this.thumbFile = thumbFile;
    }

    @Override
    public void onResponse(Call<ApiResponse> call,
                           Response<ApiResponse> response) {

        // refresh the gallery so that this video file can be found there
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The broadcast is sent before the response is checked, so the encoded file is indexed
        // even when the upload failed.
        intent.setData(Uri.fromFile(videoFile));
        activity.sendBroadcast(intent);
        Log.d("TAG", "refreshGallery: " + videoFile.getAbsolutePath());

        if (response.isSuccessful()) {

            final ApiResponse apiResponse = response.body();
            // An empty body returns before the dialog is closed or the form re-enabled, leaving
            // both as they were.
            if (apiResponse == null) return;

            // A result other than "success" re-enables the form, so the admin can retry with the
            // same input.
            if (!apiResponse.getResult().equalsIgnoreCase("success")) {
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                activity.setFormEnabled(true);
                Snackbar.make(activity.binding.getRoot(), apiResponse.getMessage(), Snackbar.LENGTH_LONG)
                        .show();
                return;
            }

            // The category is read from the spinner when the reply arrives, so it reflects the
            // selection at that moment.
            String category = activity.binding.categorySpinner.getSelectedItem().toString();

            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            DocumentReference reference = firestore
                    .collection("pending_videos")
                    .document();

            VideoItem video = new VideoItem();
            video.setDocumentId(reference.getId());
            video.setTitle(activity.title);
            // The activity's description text is saved in the uploadedBy field.
            video.setUploadedBy(activity.description);
            video.setCategory(category);
            // Only the file names are stored, not the local paths.
            video.setUrl(videoFile.getName());
            video.setThumb(thumbFile.getName());

            final Task<Void> result = reference.set(video);
            result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {

                    // The form is re-enabled once the pending entry is saved, or on a failure.
                    activity.setFormEnabled(true);

                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();

                    // Checks if the app has permission to write to device storage
                    if (AppUtils.hasStoragePermission(activity.appContext)) {
                        // Delete the video from gallery, that we selected to upload
                        File file = new File(Objects.requireNonNull(
                                AppUtils.getPathFromUri(
                                        activity.appContext, activity.videoUri)));
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();

                        // Rescans the external storage root after the delete so the gallery drops
                        // the removed original; the callback only logs the scanned path.
                        MediaScannerConnection.scanFile(
                                activity.appContext,
                                new String[]{Environment.getExternalStorageDirectory().toString()},
                                null,
                                (path, uri) -> Log.i("ExternalStorage", "Scanned " + path + ":"));
                    }
                    // Clearing the picked uri and path resets the screen, so the next upload needs
                    // a newly picked video.
                    activity.videoUri = null;
                    activity.videoPath = "";

                    if (activity.rewardedVideoAd.isLoaded()) {
                        activity.rewardedVideoAd.show();
                    }

                    // Indefinite duration plus the Ok action keeps the server message visible
                    // until the admin dismisses it.
                    Snackbar snackbar = Snackbar.make(activity.binding.getRoot(),
                            apiResponse.getMessage(), Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Ok", new SnackbarDismissListener(this, snackbar));
                    snackbar.show();

                }
            });
            // A failed Firestore write reports an upload failure even though the server has
            // already accepted the files.
            result.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                    activity.setFormEnabled(true);
                    Snackbar.make(activity.binding.getRoot(), R.string.failed_to_upload, Snackbar.LENGTH_LONG)
                            .show();
                }
            });
        } else {
            // A non-2xx HTTP reply ends up here.
            if (activity.progressDialog != null)
                activity.progressDialog.dismiss();
            activity.setFormEnabled(true);
            Snackbar.make(activity.binding.getRoot(),
                            activity.getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Network failure dismisses the dialog, re-enables the form and reports the error. The user
     * sees no message.
     */
    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        t.printStackTrace();
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        activity.setFormEnabled(true);

        FirebaseCrashlytics.getInstance().recordException(t);
    }

}
