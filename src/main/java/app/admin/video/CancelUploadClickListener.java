package app.admin.video;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;
import com.google.android.material.snackbar.Snackbar;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;

public class CancelUploadClickListener implements DialogInterface.OnClickListener {

    public final AdminVideoUploadActivity activity;

    public CancelUploadClickListener(AdminVideoUploadActivity adminVideoUploadActivity) {
        this.activity = adminVideoUploadActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

        activity.progressDialog.dismiss();
        // The bar is reset to zero so a later upload starts from an empty bar.
        activity.dialogBinding.downloadProgress.setProgress(0);
        // Set before stopping ffmpeg, so a run that still finishes deletes its own output in
        // VideoProcessRunnable.
        activity.cancelled = true;
        // ffmpeg is stopped only while isFFmpegCommandRunning() is true. Any exception is logged so
        // the cancel still completes.
        try {
            // stop the ffmpeg process if a command is still running
            if (activity.ffmpeg != null) {
                if (activity.ffmpeg.isFFmpegCommandRunning()) {
                    activity.ffmpeg.killRunningProcesses();
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "onClick: " + e.getLocalizedMessage());
        }

        // delete already created video file
        File videoFile = new File(activity.videoPath);
        // Removes any partly written output.
        if (videoFile.exists()) {
            boolean deleted = videoFile.delete();
            Log.d("TAG", "File Deleted : " + deleted);
        }
        // Cleared so the next Upload prepares the newly picked video instead of this deleted one.
        activity.videoPath = "";

        Snackbar snackbar = Snackbar.make(activity.binding.getRoot(),
                activity.getString(R.string.string_cancel_video), Snackbar.LENGTH_INDEFINITE);
        // Multi-line message
        TextView textView = snackbar.getView()
                .findViewById(R.id.snackbar_text);
        // Lets the cancel message wrap up to three lines instead of being cut off.
        textView.setMaxLines(3);
        snackbar.setAction("Okay", new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                snackbar.dismiss();
            }

        });
        snackbar.show();

    }

}
