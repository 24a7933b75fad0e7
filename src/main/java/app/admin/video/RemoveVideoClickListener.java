/*
 * Rejects a pending video from the admin list by asking the server to remove its media file and
 * thumbnail. The reply goes to RemoveMediaCallback, which also deletes the Firestore entry.
 */
package app.admin.video;

import android.view.View;

import app.model.VideoItem;
import app.network.ApiService;
import app.util.ConnectivityChecker;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.VideoListAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.swastik.jainstavan.videostatus.R;

public class RemoveVideoClickListener implements View.OnClickListener {

    public final VideoItem video;
    public final VideoListAdapter adapter;

    public RemoveVideoClickListener(VideoListAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        AdminVideoListActivity activity = adapter.activity;
        // Connectivity is checked first, so when offline the user gets a clear error and no
        // request is sent.
        if (ConnectivityChecker.isConnected(activity.appContext)) {
            Snackbar.make(activity.binding.rootLayout, R.string.string_removing_from_server, Snackbar.LENGTH_LONG).show();
            // The request runs asynchronously; the callback gets the same activity and item so it
            // can find the pending document by its id.
            ApiService.getInstance().removeMedia(video.getUrl(), video.getThumb()).enqueue(new RemoveMediaCallback(activity, video));
        } else
            Snackbar.make(activity.binding.rootLayout, activity.getString(R.string.error_internet_connection), Snackbar.LENGTH_LONG).show();
    }

}
