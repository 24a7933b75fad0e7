/*
 * Glide target that turns an image load into a notification. On success the bitmap goes into slot
 * 0 of the caller's array and to MyFirebaseMessagingService.showNotification; on failure
 * showNotification gets null.
 */
package app.notification.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.demo.firebasedemo.fcm.MyFirebaseMessagingService;

public class NotificationImageTarget extends CustomTarget {
    public final MyFirebaseMessagingService service;
    /**
     * Shared with the creator of the target, who can read the bitmap from slot 0 after a
     * successful load. A zero-length array makes onResourceReady throw.
     */
    public final Bitmap[] bitmaps;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        bitmaps[0] = bitmap;
        MyFirebaseMessagingService.showNotification(service, bitmaps[0]);
    }

    public NotificationImageTarget(MyFirebaseMessagingService myFirebaseMessagingService, Bitmap[] bitmaps) {
        service = myFirebaseMessagingService;
        this.bitmaps = bitmaps;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        MyFirebaseMessagingService.showNotification(service, null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
