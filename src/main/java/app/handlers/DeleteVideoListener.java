/*
 * Deletes a downloaded video once the user confirms in a dialog. onClick logs a select_content
 * analytics event, then deletes the file found by joining the app's video directory with the
 * item's url. Only if that delete succeeds does it remove the item from the activity's list,
 * update the adapter, close the dialog and show a rewarded ad if one is loaded.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import app.util.AppUtils;

import com.demo.firebasedemo.activities.DownloadedVideosActivity;

import java.io.File;

public class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final DownloadedVideosActivity activity;
    public final int position;

    public DeleteVideoListener(DownloadedVideosActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", activity.videos.get(position).getTitle());
        bundle.putString("item_category", "DeleteVideo");
        activity.analytics.logEvent("select_content", bundle);
        // File.delete returns false on failure, and then the list, adapter and dialog are all left
        // as they were.
        boolean isDeleted = new File(AppUtils.getVideoDirectory(activity.appContext) + activity.videos.get(position).getUrl()).delete();
        if (isDeleted) {
            // position is fixed when the listener is built, so it must still index the same item
            // when the user confirms.
            activity.videos.remove(position);
            activity.adapter.notifyItemRemoved(position);
            activity.adapter.downloadedVideos = activity.videos;
            dialog.dismiss();
            if (activity.rewardedVideoAd.isLoaded()) activity.rewardedVideoAd.show();
        }
    }
}
