/*
 * Fills a grid of video cards from VideoItem data, showing title and category. Each card's
 * thumbnail comes from the local video directory when that file exists and storage permission was
 * held at construction, and from the server otherwise. Each card scales in the first time its
 * position is reached while moving forward. Tapping a card opens the player for that item through
 * the host.
 */
package app.video.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.model.VideoItem;
import app.network.ApiService;
import app.databinding.CategoryBaseBinding;
import app.glide.options.AppRequestBuilder;
import app.glide.options.GlideApp;

import com.bumptech.glide.Glide;
import com.demo.firebasedemo.activities.VideoListActivity;
import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;
import java.util.ArrayList;

public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.VideoGridViewHolder> {

    public Context context;
    public ArrayList<VideoItem> videos;
    /**
     * Read once in the constructor. onBindViewHolder checks it for every cell, so a permission
     * granted later only counts if this field is set again.
     */
    public boolean permissionGranted;
    public VideoGridHost host;

    public VideoGridAdapter(Activity context, ArrayList<VideoItem> videos, VideoGridHost host) {
        this.videos = videos;
        this.context = context;
        this.host = host;
        permissionGranted = AppUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CategoryBaseBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_video_item,
                        parent, false);
        return new VideoGridViewHolder(itemBinding);
    }

    /**
     * The highest position that has played the scale animation; -1 means none, so position 0
     * animates on its first bind.
     */
    public int lastAnimatedPosition = -1;

    @Override
    public void onBindViewHolder(VideoGridViewHolder holder, int position) {
        // Stored on the holder so onClick opens the item most recently bound to this recycled
        // view.
        holder.video = videos.get(position);

        holder.binding.titleTextView.setText(holder.video.getTitle());
        holder.binding.categoryTextView.setText(holder.video.getCategory());
        AppRequestBuilder requestBuilder;

        // The local branch needs both the thumbnail file in the video directory and the permission
        // flag. Otherwise the same thumb name is fetched under baseUrl + "uploads/".
        if(new File(AppUtils.getVideoDirectory(context) + holder.video.getThumb()).exists() && permissionGranted){
            // sizeMultiplier 0.25 decodes at a quarter of the target size, so a 400 by 300 pixel
            // view gets a 100 by 75 image.
            requestBuilder =
                GlideApp.with(context)
                        .load(AppUtils.getVideoDirectory(context) + holder.video.getThumb())
                        .sizeMultiplier(0.25f);
            requestBuilder.dontAnimate().addListener(new GridLocalThumbListener(holder)).into(holder.binding.imageView);
        }else{
            requestBuilder =
                    GlideApp.with(context)
                            .load(ApiService.baseUrl + "uploads/" + holder.video.getThumb());
            requestBuilder.thumbnail(Glide.with(context).load(R.drawable.loader1));
            requestBuilder.addListener(new GridRemoteThumbListener(holder)).into(holder.binding.imageView);
        }

        //Add animation
        View viewToAnimate = holder.itemView;
        // Only positions beyond the last animated one scale in. Scrolling down, positions 0 to 5
        // each animate once; scrolling back to 3 does not animate it again.
        if (position > lastAnimatedPosition) {
            // Grows the view from half size to full size around its own centre (pivot 0.5, 0.5
            // relative to itself).
            final ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.5f, 1f,
                    0.5f, 1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            viewToAnimate.startAnimation(scaleAnimation);
            lastAnimatedPosition = position;
        }
    }

    public class VideoGridViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public CategoryBaseBinding binding;
        public VideoItem video;

        public VideoGridViewHolder(CategoryBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no host, the tap does nothing. Otherwise the host is cast to VideoListActivity,
            // so any other host type throws ClassCastException.
            if (host != null) {
                VideoItem video = this.video;
                VideoListActivity activity = (VideoListActivity) host;
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("url", video.getUrl());
                intent.putExtra("title", video.getTitle());
                // The start goes through appContext, not the activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", video.getDocumentId());
                bundle.putString("item_name", video.getTitle());
                bundle.putString("item_category", video.getCategory());
                activity.analytics.logEvent("view_item", bundle);
                activity.appContext.startActivity(intent);
            }
        }
    }

    public interface VideoGridHost{
    }
}
