/*
 * Lists downloaded videos, each row showing its title and a thumbnail read from the video file on
 * disk, with six buttons all handled by the row's holder. Delete asks for confirmation and passes
 * the row position to DeleteVideoListener. The play button opens the full-screen player, and the
 * share buttons send the file through a FileProvider URI to a fixed app or to any app that takes
 * video. Click handling reads the host's own videos list, appContext, analytics, rewarded ad and
 * layout, so the host must be a DownloadedVideosActivity whose videos list lines up with this
 * adapter's list.
 */
package app.video.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.model.VideoItem;
import app.databinding.VideoItemBinding;
import app.glide.options.AppRequestBuilder;
import app.glide.options.GlideApp;
import app.handlers.DeleteVideoListener;
import app.handlers.DismissDialogListener;

import com.demo.firebasedemo.activities.DownloadedVideosActivity;
import com.bumptech.glide.Glide;
import com.demo.firebasedemo.activities.FullScreenPlayerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;
import java.util.List;

public class DownloadedVideosAdapter extends RecyclerView.Adapter<DownloadedVideosAdapter.DownloadedViewHolder> {

    public Context context;
    public List<VideoItem> downloadedVideos;
    public DownloadedVideosHost host;

    public DownloadedVideosAdapter(Context context, List<VideoItem> downloadedVideos, DownloadedVideosHost host) {
        this.downloadedVideos = downloadedVideos;
        this.context = context;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return downloadedVideos.size();
    }

    @Override
    public DownloadedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates row_downloaded_video_item through data binding without attaching it to the
        // parent, so RecyclerView can add the row itself.
        VideoItemBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_downloaded_video_item,
                        parent, false);
        return new DownloadedViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(DownloadedViewHolder holder, int position) {
        VideoItem downloadInfo = downloadedVideos.get(position);
        holder.binding.titleTextView.setText(downloadInfo.getTitle());
        // The thumbnail is read from the downloaded video file itself. The path joins getVideoDirectory
        // and getUrl with no separator added, so "dir/" + "a.mp4" gives "dir/a.mp4".
        AppRequestBuilder requestBuilder =
                GlideApp.with(context)
                        .load(AppUtils.getVideoDirectory(context)+downloadInfo.getUrl());
        requestBuilder.thumbnail(Glide.with(context).load(R.drawable.loader1));
        requestBuilder.dontAnimate().addListener(new DownloadedThumbListener(holder)).into(holder.binding.thumbnailImageView);

        // All six buttons share the holder as their listener, and onClick tells them apart by view
        // id.
        holder.binding.buttonDownload.setOnClickListener(holder);
        holder.binding.buttonWhatsApp.setOnClickListener(holder);
        holder.binding.buttonDelete.setOnClickListener(holder);
        holder.binding.buttonFacebook.setOnClickListener(holder);
        holder.binding.buttonInstagram.setOnClickListener(holder);
        holder.binding.buttonShare.setOnClickListener(holder);
    }

    public class DownloadedViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public VideoItemBinding binding;

        public DownloadedViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.buttonDelete:
                    // Ask for confirmation before deleting the video
                    DownloadedVideosActivity activity = (DownloadedVideosActivity) host;
                    // The position is taken at click time and given to DeleteVideoListener, which
                    // runs only if the user picks Yes; No goes to DismissDialogListener.
                    int position = getAdapterPosition();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Delete Video?");
                    dialogBuilder.setMessage("Are you sure to delete this video?");
                    dialogBuilder.setPositiveButton("Yes", new DeleteVideoListener(activity, position));
                    dialogBuilder.setNegativeButton("No", new DismissDialogListener(activity));
                    dialogBuilder.create().show();
                    break;
                case R.id.buttonDownload:
                case R.id.buttonFacebook:
                case R.id.buttonInstagram:
                case R.id.buttonShare:
                case R.id.buttonWhatsApp:

                    Snackbar snackbar;
                    // Title and file name come from the activity's videos list at the holder's
                    // current position, not from downloadedVideos, so both lists must hold the
                    // same items in the same order.
                    String videoTitle = ((DownloadedVideosActivity)host).videos.get(getAdapterPosition()).getTitle();
                    String videoName = ((DownloadedVideosActivity)host).videos.get(getAdapterPosition()).getUrl();

                    // Built the same way as the thumbnail path in onBindViewHolder. If this file
                    // does not exist, no intent is built and only the need-download message is
                    // shown.
                    File videoFile = new File(AppUtils.getVideoDirectory(((DownloadedVideosActivity)host).appContext) + videoName);
                    if (videoFile.exists()) {

                        // A loaded rewarded ad is shown first for every button in this group,
                        // before playing or sharing starts; an ad that is not loaded is skipped.
                        if(((DownloadedVideosActivity)host).rewardedVideoAd.isLoaded()){
                            ((DownloadedVideosActivity)host).rewardedVideoAd.show();
                        }

                        Bundle bundle;
                        // One send intent is built up front for every share target. Its text is
                        // share_text followed by the app's package name, and the video goes as a
                        // content URI from the FileProvider registered under the package name plus
                        // ".provider".
                        Intent shareIntent = new Intent();
                        shareIntent.setType("video/*");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ((DownloadedVideosActivity)host).getString(R.string.share_text) + ((DownloadedVideosActivity)host).appContext.getPackageName());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(((DownloadedVideosActivity)host), ((DownloadedVideosActivity)host).getPackageName() + ".provider", videoFile));
                        try {
                            switch (v.getId()) {
                                // Playing does not use the share intent; it returns right after
                                // starting the player, so the startActivity call below the switch
                                // is never reached for this button.
                                case R.id.buttonDownload:
                                    // Play the downloaded video full screen
                                    Intent playerIntent = new Intent(((DownloadedVideosActivity)host), FullScreenPlayerActivity.class);
                                    playerIntent.putExtra("url", videoName);
                                    playerIntent.putExtra("title", videoTitle);
                                    // appContext is not an activity, and Android requires
                                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a
                                    // context.
                                    playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    bundle = new Bundle();
                                    bundle.putString("item_name", videoTitle);
                                    bundle.putString("item_category", videoName);
                                    ((DownloadedVideosActivity)host).analytics.logEvent("FullScreen", bundle);
                                    ((DownloadedVideosActivity)host).appContext.startActivity(playerIntent);
                                    return;
                                // Each app button pins the intent to one package and logs a share
                                // event with that app's name as item_category.
                                case R.id.buttonWhatsApp:
                                    shareIntent.setPackage("com.whatsapp");
                                    bundle = new Bundle();
                                    bundle.putString("item_name", videoTitle);
                                    bundle.putString("item_category", "WhatsApp");
                                    ((DownloadedVideosActivity)host).analytics.logEvent("share", bundle);
                                    break;
                                case R.id.buttonInstagram:
                                    shareIntent.setPackage("com.instagram.android");
                                    bundle = new Bundle();
                                    bundle.putString("item_name", videoTitle);
                                    bundle.putString("item_category", "Instagram");
                                    ((DownloadedVideosActivity)host).analytics.logEvent("share", bundle);
                                    break;
                                case R.id.buttonFacebook:
                                    shareIntent.setPackage("com.facebook.katana");
                                    bundle = new Bundle();
                                    bundle.putString("item_name", videoTitle);
                                    bundle.putString("item_category", "Facebook");
                                    ((DownloadedVideosActivity)host).analytics.logEvent("share", bundle);
                                    break;
                            }
                            ((DownloadedVideosActivity)host).startActivity(shareIntent);
                        } catch (ActivityNotFoundException exception) {
                            // If WhatsApp is missing, the share is retried with WhatsApp Business
                            // (com.whatsapp.w4b) using a freshly built intent with the same text
                            // and stream. The error is recorded and shown only if that attempt
                            // also fails.
                            if (R.id.buttonWhatsApp == v.getId()) {
                                try {
                                    bundle = new Bundle();
                                    bundle.putString("item_name", videoTitle);
                                    bundle.putString("item_category", "WhatsApp Business");
                                    ((DownloadedVideosActivity)host).analytics.logEvent("share", bundle);

                                    shareIntent = new Intent();
                                    shareIntent.setType("video/*");
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, ((DownloadedVideosActivity)host).getString(R.string.share_text) + ((DownloadedVideosActivity)host).appContext.getPackageName());
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(((DownloadedVideosActivity)host), ((DownloadedVideosActivity)host).getPackageName() + ".provider", videoFile));
                                    shareIntent.setPackage("com.whatsapp.w4b");
                                    ((DownloadedVideosActivity)host).startActivity(shareIntent);
                                } catch (ActivityNotFoundException e) {
                                    // Crashlytics gets the exception from the Business attempt,
                                    // and the user sees the app-not-found message.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    snackbar = Snackbar.make(((DownloadedVideosActivity)host).binding.rootLayout, R.string.string_error_on_app_not_found, Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }

                            } else {
                                // Instagram, Facebook and the plain share button have no fallback:
                                // the exception is recorded and the same app-not-found message is
                                // shown.
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                snackbar = Snackbar.make(((DownloadedVideosActivity)host).binding.rootLayout, ((DownloadedVideosActivity)host).getString(R.string.string_error_on_app_not_found), Snackbar.LENGTH_LONG);
                                snackbar.show();
                                return;
                            }
                        }
                    } else {
                        // The missing-file case ends here with the need-download message; no ad,
                        // player or share is started.
                        snackbar = Snackbar.make(((DownloadedVideosActivity)host).binding.rootLayout, ((DownloadedVideosActivity)host).getString(R.string.error_need_download_first), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                    break;
            }
        }
    }

    /**
     * Empty interface. onClick casts the host to DownloadedVideosActivity, so only that activity
     * works as a host.
     */
    public interface DownloadedVideosHost{
    }
}
