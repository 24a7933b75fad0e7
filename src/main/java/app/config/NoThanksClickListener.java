/*
 * Saves a never-show-again flag through an editor the caller supplies, so the caller chooses which
 * preferences file holds it, then closes the dialog.
 */
package app.config;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** The rate prompt's "No, thanks" button: the prompt stops. */
public class NoThanksClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public NoThanksClickListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true);
        // commit writes synchronously, so the flag is on disk before the dialog is dismissed.
        editor.commit();
        dialog.dismiss();
    }
}
