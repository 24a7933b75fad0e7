/*
 * Action handler that closes the snackbar it was built with; the upload flow attaches it to its
 * indefinite success message so the admin can dismiss it.
 */
package app.admin.video;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarDismissListener implements View.OnClickListener {

    public final Snackbar snackbar;

    public SnackbarDismissListener(OnSuccessListener<?> successListener, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * Tapping the action calls dismiss() on the snackbar.
     */
    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }

}
