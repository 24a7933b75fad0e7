package com.demo.firebasedemo.activities.admin;

import app.model.VideoItem;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

/**
 * The adapter of the pending list; its rows' listeners reach the list screen through activity.
 */
public abstract class VideoListAdapter extends FirestoreRecyclerAdapter<VideoItem, AdminVideoListActivity.VideoViewHolder> {

    public final AdminVideoListActivity activity;

    public VideoListAdapter(AdminVideoListActivity activity, FirestoreRecyclerOptions<VideoItem> options) {
        super(options);
        this.activity = activity;
    }

}
