/*
 * Stores each message's notification payload in the notification field. It is then shown at once,
 * or after Glide fetches its image as a bitmap into NotificationImageTarget, which receives this
 * service and a one-slot array. showNotification reads titles from that field, so it must run
 * after onMessageReceived has set it; a later message replaces it. On Android O and up the "all"
 * channel is created before posting.
 */
package com.demo.firebasedemo.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.notification.target.NotificationImageTarget;

import com.bumptech.glide.Glide;
import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.swastik.jainstavan.videostatus.R;

/**
 * Shows each received message as a notification that opens the app, with the message's image when
 * it has one.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Used both for the channel and for the builder; on O and up the two must match for the
     * notification to appear.
     */
    public static final String CHANNEL_ID = "all";

    /** Numbers the notifications, so that each message gets its own. */
    public static int notificationCount;

    public RemoteMessage.Notification notification;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notification = remoteMessage.getNotification();
        if (notification.getImageUrl() != null) {
            // The target shows the notification when the image arrives or fails.
            Glide.with(getApplicationContext()).asBitmap().load(notification.getImageUrl())
                    .into(new NotificationImageTarget(this, new Bitmap[1]));
        } else {
            showNotification(this, null);
        }
    }

    public static void showNotification(MyFirebaseMessagingService service, Bitmap bitmap) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists leaves it in place, so doing this for
            // every message is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(service, SplashScreenActivity.class);
        // CLEAR_TOP removes activities above an existing SplashScreenActivity instead of stacking
        // another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same intent each time yields one shared PendingIntent, since
        // every notification opens the same screen; FLAG_IMMUTABLE is required when targeting
        // Android 12 and up.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(service.notification.getTitle())
                .setContentText(service.notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // With an image, the bitmap serves as both the large icon and the expanded picture;
        // without one the notification is text only.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        // Post-increment gives ids 0, 1, 2 and so on; the static counter restarts at 0 with the
        // process, so a reused id replaces the earlier notification.
        manager.notify(notificationCount++, builder.build());
    }
}
