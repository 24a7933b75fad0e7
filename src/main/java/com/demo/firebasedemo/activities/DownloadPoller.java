package com.demo.firebasedemo.activities;

import android.app.DownloadManager;
import android.database.Cursor;

import java.io.File;

/**
 * Polls one DownloadManager entry off the main thread and hands each status reading to the UI
 * thread.
 */
public class DownloadPoller implements Runnable {
    public final VideoPlayerActivity activity;
    public final long downloadId;
    public final File file;

    public DownloadPoller(VideoPlayerActivity videoPlayerActivity, long downloadId, File file) {
        this.activity = videoPlayerActivity;
        this.downloadId = downloadId;
        this.file = file;
    }

    @Override
    public void run() {
        boolean isDownloading = true;
        // The loop ends after a row reports STATUS_SUCCESSFUL or STATUS_FAILED, or
        // when the row is gone; a null cursor keeps it going.
        while (isDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = activity.downloadManager.query(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    activity.downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // stop polling once the download has succeeded or failed
                    if (activity.downloadStatus == DownloadManager.STATUS_SUCCESSFUL || activity.downloadStatus == DownloadManager.STATUS_FAILED) {
                        isDownloading = false;
                    }
                    // Posted after every reading, including the final one, so the UI also sees the
                    // terminal status.
                    activity.runOnUiThread(new StatusUpdater(this));
                } else {
                    // The download was cancelled or removed, so it ends as a failed one.
                    activity.downloadStatus = DownloadManager.STATUS_FAILED;
                    isDownloading = false;
                    activity.runOnUiThread(new StatusUpdater(this));
                }
                cursor.close();
            }
        }
    }
}
