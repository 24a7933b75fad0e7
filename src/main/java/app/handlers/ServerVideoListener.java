/*
 * Handles a Firestore video query run against the server. When the query succeeds, onComplete
 * records the current time as the last sync time. If the result also holds at least one document,
 * it asks the activity to load videos for its current category. A failed query changes nothing.
 */
package app.handlers;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.demo.firebasedemo.activities.VideoListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

public class ServerVideoListener implements OnCompleteListener<QuerySnapshot> {
    public final VideoListActivity activity;

    public ServerVideoListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        // Only a successful fetch, even an empty one, moves the last sync
        // time.
        if (task.isSuccessful()) {
            AppUtils.setLastSyncTime(activity.appContext, System.currentTimeMillis());
            Log.d("VideoList", "onComplete SERVER : task.isSuccessful()");
            if (task.getResult() != null) {
                Log.d("VideoList", "onComplete SERVER : task.getResult() != null");
                if (!task.getResult().isEmpty()) {
                    Log.d("VideoList", "whereGreaterThan: Loading Videos FROM SERVER");
                    // This snapshot itself is not shown; it only decides whether loadVideos runs
                    // again for the current category.
                    VideoListActivity.loadVideos(activity, activity.currentCategory);
                }
            }
        }
    }
}
