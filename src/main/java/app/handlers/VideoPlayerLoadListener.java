/*
 * Fills the player screen's suggestion list from a Firestore query result. On success, onComplete
 * logs a LoadData event and converts every document to a VideoItem. It then shuffles the items and
 * takes up to six whose title differs from the video being played. If any were picked, it sets a
 * new VideoListAdapter on the recycler view. A failed query is only logged, and the current
 * adapter stays.
 */
package app.handlers;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.model.VideoItem;
import app.video.list.VideoListAdapter;

import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

public class VideoPlayerLoadListener implements OnCompleteListener<QuerySnapshot> {

    public final VideoPlayerActivity activity;

    public VideoPlayerLoadListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Bundle bundle = new Bundle();
            bundle.putString("destination", "CACHE");
            activity.analytics.logEvent("LoadData", bundle);
            ArrayList<VideoItem> videoItems = new ArrayList<>();
            // requireNonNull throws if a successful task has a null result, instead of treating it
            // as an empty list.
            for (DocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                VideoItem item = document.toObject(VideoItem.class);
                videoItems.add(item);
            }
            int size = videoItems.size();
            // Pick up to 6 random videos other than the one being played
            ArrayList<VideoItem> randomVideos = new ArrayList<>();
            // The items are taken in a shuffled order, so each is drawn once and 6 are picked
            // whenever enough exist.
            Collections.shuffle(videoItems, new Random());
            for (int i = 0; i < size; i++) {
                VideoItem item = videoItems.get(i);
                // Matching is by title, so every item that shares the playing video's title is
                // skipped; getTitle must not return null here.
                if(!item.getTitle().equals(activity.videoTitle)) {
                    if (!randomVideos.contains(item)) {
                        randomVideos.add(item);
                    }
                }
                // Example: with 10 items, one of them playing, the loop stops after six picks;
                // with 4 items, one playing, it runs through all 4 and picks 3.
                if (randomVideos.size() == 6) break;
            }
            // With no picks, for example when the only document is the playing video, the previous
            // adapter is kept.
            if(randomVideos.size() > 0){
                activity.videoListAdapter = new VideoListAdapter(activity, randomVideos, activity);
                activity.binding.recyclerView.setAdapter(activity.videoListAdapter);
            }
        } else {
            Log.d("TAG", "Error getting documents: ", task.getException());
        }
    }
}
