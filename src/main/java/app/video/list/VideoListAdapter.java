/*
 * Fills a list of small video rows from VideoItem data. Each row's thumbnail comes from the local
 * video directory when the file exists and storage permission was held at construction, and from
 * the server otherwise. Tapping a row closes the current player screen, which must be the host,
 * and opens a new player for the tapped item.
 */
package app.video.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.model.VideoItem;
import app.network.ApiService;
import app.databinding.ImageTitleBaseBinding;
import app.glide.options.AppRequestBuilder;
import app.glide.options.GlideApp;

import com.bumptech.glide.Glide;
import com.demo.firebasedemo.activities.VideoListActivity;
import com.demo.firebasedemo.activities.VideoPlayerActivity;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {

    public Context context;
    public ArrayList<VideoItem> videos;
    public boolean permissionGranted;
    public VideoListHost host;

    public VideoListAdapter(Activity context, ArrayList<VideoItem> videos, VideoListHost host) {
        this.videos = videos;
        this.context = context;
        this.host = host;
        // Checked once here; onBindViewHolder reads this flag for every row.
        permissionGranted = AppUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ImageTitleBaseBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_video_item_small,
                        parent, false);
        return new VideoListViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(VideoListViewHolder holder, int position) {
        // Kept on the holder so onClick acts on the item most recently bound to this reused row.
        holder.video = videos.get(position);
        holder.binding.titleTextView.setText(holder.video.getTitle());
        AppRequestBuilder requestBuilder;

        // The local load needs both the file and the permission. Otherwise the thumb name is
        // fetched under baseUrl + "uploads/", with loader1 shown while it loads.
        if(new File(AppUtils.getVideoDirectory(context) + holder.video.getThumb()).exists() && permissionGranted){
            // sizeMultiplier 0.25 decodes at a quarter of the view size, for example 100 by 75
            // pixels for a 400 by 300 view.
            requestBuilder =
                    GlideApp.with(context)
                            .load(AppUtils.getVideoDirectory(context) + holder.video.getThumb())
                            .sizeMultiplier(0.25f);
            requestBuilder.dontAnimate().addListener(new LocalThumbListener(holder)).into(holder.binding.imageView);
        }else{
            requestBuilder =
                    GlideApp.with(context)
                            .load(ApiService.baseUrl + "uploads/" + holder.video.getThumb());
            requestBuilder.thumbnail(Glide.with(context).load(R.drawable.loader1));
            requestBuilder.addListener(new RemoteThumbListener(holder)).into(holder.binding.imageView);
        }
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public VideoItem video;

        public ImageTitleBaseBinding binding;

        public VideoListViewHolder(ImageTitleBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The host is cast to VideoPlayerActivity, so this adapter works only inside that
            // screen; with a null host the tap does nothing.
            if (host != null) {
                VideoItem video = this.video;
                VideoPlayerActivity activity = (VideoPlayerActivity) host;
                // The counter is raised and the current player is finished before the replacement
                // starts, so the old player does not stay under the new one.
                VideoListActivity.instanceCount++;
                activity.finish();
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("url", video.getUrl());
                intent.putExtra("title", video.getTitle());
                // NEW_TASK is required because the start goes through appContext, not through the
                // finishing activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.appContext.startActivity(intent);
            }
        }
    }

    /**
     * Empty interface. onClick casts the host to VideoPlayerActivity, so only that activity works
     * as a host.
     */
    public interface VideoListHost{
    }
}
