package app.admin.video;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.cache.CacheStore;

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
        activity.dialogBinding.progressBar.setProgress(0);
        // Set before stopping ffmpeg, so a run that still finishes deletes its own output in
        // VideoProcessRunnable.
        activity.cancelled = true;
        // ffmpeg is stopped only when a task exists with a non-empty f. Any exception is logged so
        // the cancel still completes.
        try {
            // stop the ffmpeg process if a command is still running
            if (activity.ffmpeg != null) {
                c.e.a.a.e_2 task = activity.ffmpeg.b;
                if (task != null && !CacheStore.isNullOrEmpty(task.f)) {
                    activity.ffmpeg.b();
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

        Snackbar snackbar = Snackbar.i(activity.binding.parentLayout,
                activity.getString(R.string.string_cancel_video), Snackbar.LENGTH_INDEFINITE);
        // Multi-line message
        TextView textView = snackbar.c_4
                .findViewById(R.id.snackbar_text);
        // Lets the cancel message wrap up to three lines instead of being cut off.
        textView.setMaxLines(3);
        snackbar.j("Okay", new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                snackbar.a(3);
            }

        });
        snackbar.k();

    }

}
