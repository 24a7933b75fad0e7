package app.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.swastik.jainstavan.videostatus.R;

/** Which ads the app shows, and the forced-update check's settings and dialog. */
public class AdConfig {

    /** Implemented by the screen that receives the forced-update check. */
    public interface ForceUpdateListener {
    }

    public static class Builder {
        public Context context;
        public ForceUpdateListener listener;
    }

    public final Context context;
    public final ForceUpdateListener listener;

    /** The caller passes no store URL: the update dialog opens the app's own store page. */
    public AdConfig(Context context, ForceUpdateListener listener, String storeUrl) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder createBuilder(Activity activity) {
        Builder builder = new Builder();
        builder.context = activity;
        return builder;
    }

    public static boolean isBannerAdEnabled() {
        return true;
    }

    public static boolean isInterstitialAdEnabled() {
        return true;
    }

    public static boolean isAdsEnabled() {
        return true;
    }

    /** Tells the user to update; its only button opens the app's store page. */
    public static void showForcefulUpdateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage("A new version of " + activity.getString(R.string.app_name) + " is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RateClickListener.openStorePage(activity);
                    }
                })
                .show();
    }
}
