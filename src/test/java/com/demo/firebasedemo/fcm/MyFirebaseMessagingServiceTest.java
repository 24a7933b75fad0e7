/*
 * Checks under Robolectric that the messaging service turns each received message into a posted
 * notification. receive() sends one message, waits until the shadow NotificationManager holds one
 * more notification, and asserts that notification's title, body and that tapping it opens
 * SplashScreenActivity. The test calls receive() three times on one service, so each call finds
 * its own notification by the count taken before sending.
 */
package com.demo.firebasedemo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.demo.firebasedemo.activities.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Notification receive(MyFirebaseMessagingService service, String title, Uri image) throws Exception {
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        int before = notifications.size();
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification(title, "Body of " + title, image)));
        // Polls up to 100 times, 50 ms apart (about 5 s in all), running queued main-looper work
        // each time, and stops as soon as the count has grown.
        for (int i = 0; i < 100 && notifications.size() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Index before is the first notification this call added; if none came in time, get throws
        // and the test fails there.
        Notification posted = notifications.getAllNotifications().get(before);
        assertEquals(title, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body of " + title, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        return posted;
    }

    @Test
    public void eachMessagePostsANotificationWithItsImageWhenThereIsOne() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        File image = new File(service.getCacheDir(), "image.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", image);

        // No image gives no large icon and a readable file gives one. A file that does not exist
        // still gets a notification, only without an icon.
        assertNull(receive(service, "Plain", null).getLargeIcon());
        assertNotNull(receive(service, "Pictured", Uri.fromFile(image)).getLargeIcon());
        assertNull(receive(service, "Broken", Uri.fromFile(new File(service.getCacheDir(), "missing.png"))).getLargeIcon());
    }
}
