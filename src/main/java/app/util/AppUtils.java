package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.swastik.jainstavan.videostatus.R;

import java.io.File;

/** The app's static helpers: folders, permissions, preferences, messages and banner sizes. */
public final class AppUtils {

    public static final String PREFERENCES = "JainStavanStatusPreference";

    private AppUtils() {
    }

    /**
     * The public external folder named app_name that VideoPlayerActivity's download request saves
     * into, with a trailing separator so callers can append a file name.
     */
    public static String getVideoDirectory(Context context) {
        return Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name)).getAbsolutePath()
                + File.separator;
    }

    /** App-private folder for the font and the watermark, created if needed, with a trailing separator. */
    public static String getAssetsDirPath(Context context) {
        return getPrivateDir(context, "assets");
    }

    /** App-private folder for encoded videos and thumbnails, created if needed, with a trailing separator. */
    public static String getOutputDirPath(Context context) {
        return getPrivateDir(context, "output");
    }

    private static String getPrivateDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The file path of a picked video: the path of a file URI, or the media DATA column of a content URI. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when the permission is held. Otherwise requests it with requestCode (after a
     * dialog showing message when a rationale is due; its cancel button calls onCancel) and
     * returns false; the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static boolean checkAndRequestPermission(final Activity activity, final String permission, final int requestCode,
                                                    String message, DialogInterface.OnClickListener onCancel) {
        if (hasPermission(activity, permission)) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, onCancel)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return false;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The "is_admin" flag that VideoListActivity stores for a signed-in admin. */
    public static boolean isAdminUser(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean("is_admin", false);
    }

    /** The "is_notification_on" flag; notifications start on, as the first launch subscribes to them. */
    public static boolean isNotificationOn(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean("is_notification_on", true);
    }

    /** Stores the "last_date" (milliseconds) from which VideoListActivity fetches newer videos. */
    public static void setLastSyncTime(Context context, long millis) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putLong("last_date", millis).apply();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** An anchored adaptive banner size for the full width of the activity's screen. */
    public static AdSize getAdaptiveAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }
}
