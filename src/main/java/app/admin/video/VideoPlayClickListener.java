/*
 * Opens the video player for one list item, passing its url and title as intent extras named "url"
 * and "title".
 */
package app.admin.video;

import android.content.Intent;
import android.view.View;

import app.model.VideoItem;

import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.demo.firebasedemo.activities.admin.VideoListAdapter;

public class VideoPlayClickListener implements View.OnClickListener {

    public final VideoItem video;
    public final VideoListAdapter adapter;

    public VideoPlayClickListener(VideoListAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, VideoPlayerActivity.class);
        intent.putExtra("url", video.getUrl());
        intent.putExtra("title", video.getTitle());
        // The flag lets the start go through when appContext is not an Activity context, which
        // startActivity otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.appContext.startActivity(intent);
    }

}
