/*
 * Records the same never-show-again flag that RateClickListener writes, then sends the app's share
 * text as plain text to WhatsApp only. If WhatsApp is missing, a toast reports it instead.
 */
package app.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.swastik.jainstavan.videostatus.R;

/** The rate prompt's "Share on WhatsApp Story" button: shares the app's link on WhatsApp, and the prompt stops. */
public class ShareStoryClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ShareStoryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is written before the share is attempted, so it stays set even when WhatsApp is
        // missing.
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("dontshowagain", true).apply();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage limits delivery to WhatsApp; without it any app accepting plain text could
        // receive the intent.
        intent.setPackage("com.whatsapp");
        // The package name is appended with no separator, so share_text must end with whatever
        // should precede it.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.string_error_on_app_not_found, Toast.LENGTH_LONG).show();
        }
        // Reached in both outcomes, so the dialog always closes.
        dialog.dismiss();
    }
}
