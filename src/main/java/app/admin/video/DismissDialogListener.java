/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else, whichever
 * button was pressed.
 */
package app.admin.video;

import android.content.DialogInterface;

import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final AdminVideoUploadActivity activity;

    public DismissDialogListener(AdminVideoUploadActivity adminVideoUploadActivity) {
        this.activity = adminVideoUploadActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
