/*
 * Runs on the UI thread for each status the download poller reads, updating the download button of
 * the poller's activity. While running, the button is tinted gray; on failure, it is re-enabled
 * with the primary tint. Success also switches the icon to the done drawable and asks the media
 * scanner to index the file. It then shows a snackbar and plays the rewarded ad if one is loaded.
 */
package com.demo.firebasedemo.activities;

import android.app.DownloadManager;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.swastik.jainstavan.videostatus.R;

public class StatusUpdater implements Runnable {
	public final DownloadPoller poller;
	public final int status;

	public StatusUpdater(DownloadPoller downloadPoller) {
		this.poller = downloadPoller;
		// The status is copied here, on the poller's thread, because the poller keeps overwriting
		// the activity's shared downloadStatus after posting.
		this.status = downloadPoller.activity.downloadStatus;
	}

	@Override
	public void run() {
		// The status is the one read when the task was posted, so queued tasks don't repeat the end.
		int status = this.status;
		// STATUS_RUNNING only grays the button; success and failure are handled below, and any other
		// status leaves the UI unchanged.
		if (status != DownloadManager.STATUS_RUNNING) {
			switch (status) {
				case DownloadManager.STATUS_SUCCESSFUL:
					this.poller.activity.binding.buttonDownload.setImageResource(R.drawable.ic_download_done);
					this.poller.activity.binding.buttonDownload.setColorFilter(ContextCompat.getColor(this.poller.activity.appContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
					this.poller.activity.binding.buttonDownload.setEnabled(true);
					// Scans the poller's file path with no MIME types given; the callback only
					// logs the path and URI it receives.
					MediaScannerConnection.scanFile(this.poller.activity, new String[]{this.poller.file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
							Log.d("TAG", "Scan Completed: " + path + " : " + uri);
						}
					});
					Snackbar.make(this.poller.activity.binding.rootLayout, this.poller.activity.getString(R.string.string_downloaded_successfully), Snackbar.LENGTH_LONG).show();
					if (this.poller.activity.rewardedVideoAd.isLoaded()) {
						this.poller.activity.rewardedVideoAd.show();
						break;
					}
					break;
				case DownloadManager.STATUS_FAILED:
					this.poller.activity.binding.buttonDownload.setEnabled(true);
					this.poller.activity.binding.buttonDownload.setColorFilter(ContextCompat.getColor(this.poller.activity.appContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
					return;
				default:
					return;
			}
			return;
		}
		// Reached only for STATUS_RUNNING; the button stays disabled from playOrDownload and is
		// just grayed.
		this.poller.activity.binding.buttonDownload.setColorFilter(ContextCompat.getColor(this.poller.activity.appContext, R.color.color_gray), PorterDuff.Mode.SRC_IN);
	}
}
