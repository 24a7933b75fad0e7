/*
 * Dialog button handler that only closes the dialog; onClick never uses the activity reference it
 * stores.
 */
package app.handlers;

import android.content.DialogInterface;

import com.demo.firebasedemo.activities.DownloadedVideosActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final DownloadedVideosActivity activity;

    public DismissDialogListener(DownloadedVideosActivity downloadedVideosActivity) {
        this.activity = downloadedVideosActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
