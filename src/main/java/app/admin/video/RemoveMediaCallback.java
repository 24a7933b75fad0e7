/*
 * Handles the server's reply to a media removal request for one pending video. If the HTTP call
 * succeeds and the body reports "success", it shows the server message, deletes the video's
 * "pending_videos" document and shows the rewarded ad if loaded. A body with any other result only
 * shows the message, and a non-2xx reply shows a generic error. Network failures are logged and
 * recorded in Crashlytics with no message to the user.
 */
package app.admin.video;

import app.model.ApiResponse;
import app.model.VideoItem;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.swastik.jainstavan.videostatus.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveMediaCallback implements Callback<ApiResponse> {

    public final VideoItem video;
    public final AdminVideoListActivity activity;

    public RemoveMediaCallback(AdminVideoListActivity activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful()) {
            ApiResponse apiResponse = response.body();
            // An empty body ends the handling with no feedback at all.
            if (apiResponse == null) return;

            // The result is compared ignoring case, so "Success" and "SUCCESS" both count as
            // removed.
            if (apiResponse.getResult().equalsIgnoreCase("success")) {
                Snackbar.make(activity.binding.rootLayout, apiResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                activity.firestore.collection("pending_videos")
                        .document(video.getDocumentId())
                        .delete();

                if (activity.rewardedVideoAd.isLoaded()) {
                    activity.rewardedVideoAd.show();
                }

            } else
                Snackbar.make(activity.binding.rootLayout, apiResponse.getMessage(), Snackbar.LENGTH_LONG).show();
        } else
            Snackbar.make(activity.binding.rootLayout, activity.getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG)
                    .show();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        t.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(t);
    }

}
