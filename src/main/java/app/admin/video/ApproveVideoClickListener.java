/*
 * Approves a pending video from the admin list. A tap stamps the item with the current time and
 * writes it as a new document in the "videos" collection. Only once that write succeeds does it
 * delete the item's "pending_videos" entry, show the rewarded ad if loaded and confirm with a
 * snackbar. A failed write leaves the pending entry in place and shows a toast.
 */
package app.admin.video;

import android.view.View;
import android.widget.Toast;

import app.model.VideoItem;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.VideoListAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.swastik.jainstavan.videostatus.R;

import java.util.Date;

public class ApproveVideoClickListener implements View.OnClickListener {

    public final VideoItem video;
    public final VideoListAdapter adapter;

    public ApproveVideoClickListener(VideoListAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(adapter.activity.binding.rootLayout, R.string.string_please_wait, Snackbar.LENGTH_LONG).show();
        // The time is set on the item itself before the write, so the stored document carries the
        // moment of approval.
        video.setTime(new Date());
        CollectionReference collection = adapter.activity.firestore.collection("videos");
        // store the video under a new auto-generated document id
        DocumentReference reference = collection.document();
        Task<Void> result = reference.set(video);
        // Callbacks run on the main thread because they touch views. Deleting the pending entry
        // only after the copy exists means a failed write never loses the video.
        result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, unused -> {
            adapter.activity.firestore.collection("pending_videos")
                    .document(video.getDocumentId())
                    .delete();
            AdminVideoListActivity activity = adapter.activity;

            // The ad is shown only if it has already loaded; otherwise this step is skipped
            // without waiting.
            if (activity.rewardedVideoAd.isLoaded()) {
                activity.rewardedVideoAd.show();
            }

            Snackbar.make(activity.binding.rootLayout, activity.getString(R.string.string_approved), Snackbar.LENGTH_LONG).show();

        });
        result.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> {
            Toast.makeText(adapter.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        });
    }

}
