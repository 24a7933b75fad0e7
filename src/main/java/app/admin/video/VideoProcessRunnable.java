/*
 * Starts one ffmpeg command for the upload screen and ties its outcome to the activity's cancelled
 * flag. On success the upload begins unless the admin has cancelled. When the command ends after a
 * cancel, the output file at the activity's videoPath is deleted. If ffmpeg reports that a command
 * is already running, the running process is killed and the user is asked to try again.
 */
package app.admin.video;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

/**
 * Runs one ffmpeg command on behalf of the upload screen.
 */
public class VideoProcessRunnable implements Runnable {

    public final AdminVideoUploadActivity activity;
    public final int duration;
    public final String[] command;

    public VideoProcessRunnable(AdminVideoUploadActivity adminVideoUploadActivity,
                                String[] command,
                                final int duration) {
        this.activity = adminVideoUploadActivity;
        this.command = command;
        this.duration = duration;
    }

    @Override
    public void run() {
        try {

            // The handler reads activity.cancelled each time a callback runs, so a cancel made
            // while ffmpeg is working is seen here.
            activity.ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

                // The encoded file goes on to the upload, which also replaces the preparing dialog;
                // a run that finishes after a cancel is not uploaded.
                @Override
                public void onSuccess(String message) {
                    if (!activity.cancelled)
                        AdminVideoUploadActivity.startUpload(activity);
                }

                // Runs when the command ends; after a cancel it removes the output so no partial
                // or unused file stays on disk.
                public void onFinish() {

                    if (activity.cancelled) {
                        // delete already created video file
                        File videoFile = new File(activity.videoPath);
                        if (videoFile.exists()) {
                            boolean deleted = videoFile.delete();
                            Log.d("TAG", "onFinish: File Deleted : " + deleted);
                        }
                    }

                }

            });

        } catch (FFmpegCommandAlreadyRunningException e) {
            // Killing the running process frees ffmpeg, so the user's retry can start a new
            // command.
            if (activity.ffmpeg != null)
                activity.ffmpeg.killRunningProcesses();
            Snackbar.make(activity.binding.getRoot(),
                    "Process is running already, Try again.", Snackbar.LENGTH_LONG).show();
        }
    }

}
