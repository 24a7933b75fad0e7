package app.notification.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.s.i.c_2;
import c.b.a.s.j.b_2;

import com.demo.firebasedemo.fcm.MyFirebaseMessagingService;

/**
 * Shows the notification whether the image arrives or fails.
 */
public class NotificationImageTarget extends c_2 {
    public final MyFirebaseMessagingService service;
    public final Bitmap[] bitmaps;

    @Override
    public void b(Object resource, b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Stored in the shared array so the caller holding it sees the bitmap. The array needs at
        // least one element.
        bitmaps[0] = bitmap;
        MyFirebaseMessagingService.showNotification(service, bitmaps[0]);
    }

    public NotificationImageTarget(MyFirebaseMessagingService myFirebaseMessagingService, Bitmap[] bitmaps) {
        service = myFirebaseMessagingService;
        this.bitmaps = bitmaps;
    }

    @Override
    public void c(Drawable errorDrawable) {
        // When there is no image, the notification still goes out with a null bitmap.
        MyFirebaseMessagingService.showNotification(service, null);
    }

    @Override
    public void f(Drawable placeholder) {

    }
}
