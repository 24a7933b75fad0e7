/*
 * Lists the videos waiting in the Firestore collection pending_videos, newest first, and lets an
 * admin play, approve or decline each one. onCreate sets up the layout, a rewarded ad, the add
 * button and a FirebaseUI adapter whose rows are filled by bindItem. The adapter receives
 * Firestore updates only between onStart and onStop, so it has to be built in onCreate before
 * either of them runs. Click handling and thumbnail loading are handed to listener objects that
 * get the adapter together with the row's item or holder.
 */
package com.demo.firebasedemo.activities.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ApprovalBaseBinding;
import app.databinding.CategoryListBindingBase;
import app.glide.options.AppRequestBuilder;
import app.glide.options.GlideApp;
import app.model.VideoItem;
import app.network.ApiService;
import app.admin.video.ApproveVideoClickListener;
import app.admin.video.RemoveVideoClickListener;
import app.admin.video.ThumbnailLoadListener;
import app.admin.video.VideoListAdListener;
import app.admin.video.VideoPlayClickListener;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.swastik.jainstavan.videostatus.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;


public class AdminVideoListActivity extends AppCompatActivity {
    /**
     * Created in onCreate and started and stopped by onStart and onStop, so it must be set before
     * the first onStart.
     */
    public FirestoreRecyclerAdapter adapter;
    public CategoryListBindingBase binding;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Glide requests below use this application context, so image loads follow the application's
     * lifetime rather than this screen's.
     */
    public Context appContext;
    public FirebaseFirestore firestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);
        setSupportActionBar(binding.toolbar);
        appContext = getApplicationContext();
        // The rewarded ad is requested once per creation of the screen, and its callbacks go to a
        // listener that holds this activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new VideoListAdListener(this));
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);


        // The add button opens the upload screen on top of this list.
        binding.buttonAdd.setOnClickListener(v -> startActivity(new Intent(AdminVideoListActivity.this, AdminVideoUploadActivity.class)));

        // Pending videos, newest first.
        firestore = FirebaseFirestore.getInstance();
        Query query = firestore.collection("pending_videos")
                .orderBy("time", Query.Direction.DESCENDING);

        // Each snapshot document is turned into a VideoItem by Firestore's class mapping, so
        // VideoItem has to stay mappable from the stored fields.
        FirestoreRecyclerOptions<VideoItem> options = new FirestoreRecyclerOptions.Builder<VideoItem>()
                .setQuery(query, VideoItem.class)
                .build();
        // Inside this anonymous subclass, this refers to the adapter rather than the activity, so
        // the click and image listeners below are given the adapter.
        adapter = new VideoListAdapter(this, options) {

            @Override
            public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, @NonNull VideoItem model) {
                bindItem(holder, model);
            }

            public void bindItem(VideoViewHolder holder, VideoItem item) {

                // Category in brackets, uploader only when present; for example title Song,
                // category Music and no uploader gives "Song [Music] ", while uploader admin gives
                // "Song [Music]  by admin" with two spaces.
                holder.binding.titleTextView.setText(item.getTitle()
                        .concat(" [" + item.getCategory() + "] ")
                        .concat(TextUtils.isEmpty(item.getUploadedBy()) ? "" : " by " + item.getUploadedBy()));

                holder.binding.cardView.setOnClickListener(new VideoPlayClickListener(this, item));
                holder.binding.approveButton.setOnClickListener(new ApproveVideoClickListener(this, item));
                holder.binding.declineButton.setOnClickListener(new RemoveVideoClickListener(this, item));


                // The image URL is the API base URL plus uploads/ plus the stored file name, so
                // thumb abc.png loads baseUrl + "uploads/abc.png".
                AppRequestBuilder request = GlideApp.with(appContext)
                        .load(ApiService.baseUrl + "uploads/" + item.getThumb());
                // The loader1 drawable is shown as a thumbnail request while the real image is
                // fetched.
                request.thumbnail(Glide.with(appContext).load(R.drawable.loader1));
                request.listener(new ThumbnailLoadListener(this, holder));
                request.into(holder.binding.imageView);
            }

            public VideoViewHolder createItem(ViewGroup parent) {
                // attachToParent is false because RecyclerView adds the row view to the list
                // itself.
                ApprovalBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_video_item_admin, parent, false);
                return new VideoViewHolder(binding);
            }

            @Override
            public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItem(parent);
            }

            @Override
            public void onError(FirebaseFirestoreException e) {
                // Prefixing an empty string turns a null message into the text null, so Log.e
                // always gets a string.
                Log.e("error", "" + e.getLocalizedMessage());
            }
        };

        adapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(adapter);
        // The empty-layout view is given to the list to show when no pending videos are loaded.
        binding.recyclerView.setEmptyView(binding.emptyNoVideosLayout);
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the Firestore listener whenever the screen becomes visible.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops receiving updates while the screen is hidden; onStart attaches them again.
        adapter.stopListening();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ApprovalBaseBinding binding;

        /**
         * The row binding is kept so bindItem can reach the title, buttons and image of the row
         * directly.
         */
        public VideoViewHolder(@NonNull ApprovalBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
