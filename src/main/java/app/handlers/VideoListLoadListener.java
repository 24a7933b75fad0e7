/*
 * Shows the video list from an earlier query's result, and refetches from the server when that
 * result is empty. If the first result is non-empty, it is shown and a LoadData event with
 * destination CACHE is logged. If it is empty and the device is connected, the same query runs
 * with Source.SERVER. A non-empty server result is then shown, logged as SERVER and saved as the
 * last sync time. A failed task, an empty server result or no connection shows the empty layout.
 */
package app.handlers;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;


import app.util.ConnectivityChecker;
import app.util.AppUtils;

import com.demo.firebasedemo.activities.VideoListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import java.util.Date;

public class VideoListLoadListener implements OnCompleteListener<QuerySnapshot> {

    public final VideoListActivity activity;
    /**
     * This query is rerun against the server when the first result is empty, so it must be the
     * query that produced that result.
     */
    public final Query dataSource;


    public VideoListLoadListener(VideoListActivity activity, Query dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        Log.d("VideoList", "onComplete: Loading Videos...");
        // A failed task shows the empty layout; a null result does nothing here.
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                if (task.getResult().isEmpty()) {
                    Log.d("VideoList", "onComplete: Cache not found, Getting from Server...");
                    if (ConnectivityChecker.isConnected(this.activity.appContext)) {
                        // Source.SERVER bypasses the local cache, so the empty cached result
                        // cannot simply come back again.
                        Task<QuerySnapshot> serverTask = dataSource.get(Source.SERVER);

                        // The nested listener is pinned to the main thread because it updates
                        // views through showVideoList and showEmptyLayout.
                        serverTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // A failed server fetch shows the empty layout with the retry button.
                                if (task.isSuccessful()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("destination", "SERVER");
                                    activity.analytics.logEvent("LoadData", bundle);
                                    Log.d("VideoList", "onComplete SERVER : task.isSuccessful()");
                                    if (task.getResult() != null) {
                                        Log.d("VideoList", "onComplete SERVER : task.getResult() != null");
                                        if (!task.getResult().isEmpty()) {
                                            VideoListActivity.showVideoList(activity, task);
                                            Log.d("VideoList", "onComplete: Loading Videos FROM SERVER");
                                            // The sync time moves only after a non-empty server
                                            // list is shown; empty or failed fetches leave it
                                            // unchanged.
                                            AppUtils.setLastSyncTime(activity.appContext, new Date().getTime());
                                        } else activity.showEmptyLayout(true);
                                    } else activity.showEmptyLayout(true);
                                } else activity.showEmptyLayout(true);
                            }
                        });
                    } else activity.showEmptyLayout(true);
                } else {
                    Log.d("VideoList", "onComplete: Cache found, Offline...");
                    // Unlike the server path, showing cached data does not update the last sync
                    // time.
                    VideoListActivity.showVideoList(activity, task);
                    Bundle bundle = new Bundle();
                    bundle.putString("destination", "CACHE");
                    activity.analytics.logEvent("LoadData", bundle);
                }
            }
        } else activity.showEmptyLayout(true);
    }
}
