/*
 * Robolectric tests of DownloadedVideosActivity against real files. setUp points external storage
 * and the public folders at one temp folder and empties the video folder. start writes three-byte
 * dummy files there, launches the activity and drains the main looper. The tests then press row
 * buttons to check the listing, thumbnails, playing, sharing with the rewarded ad, and deletion.
 * Native graphics mode lets real bitmaps be decoded and their pixels read.
 */
package com.demo.firebasedemo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

import com.google.android.gms.internal.ads.RewardedVideoAdImpl;

import com.swastik.jainstavan.videostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadedVideosActivityTest {

    /** One folder for the whole run, as FileProvider keeps the roots it first read. */
    static final Path STORAGE = Paths.get(System.getProperty("java.io.tmpdir"), "external-storage");

    @Before
    public void setUp() {
        // As on a device, the public folders lie in the external storage that FileProvider serves.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        // getVideoDirectory builds on the public directory, so this places the video folder under
        // STORAGE.
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        File folder = new File(AppUtils.getVideoDirectory(RuntimeEnvironment.getApplication()));
        folder.mkdirs();
        // STORAGE persists across tests, so files left by an earlier test are removed before each
        // one.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    private DownloadedVideosActivity start(String... junkFiles) throws Exception {
        File folder = new File(AppUtils.getVideoDirectory(RuntimeEnvironment.getApplication()));
        for (String name : junkFiles) {
            // Three arbitrary bytes, not a decodable image, so such files take the
            // thumbnail-failure path.
            Files.write(new File(folder, name).toPath(), new byte[]{1, 2, 3});
        }
        // setup() runs create, start and resume; idling the main looper lets posted layout work
        // finish so that rows exist.
        DownloadedVideosActivity activity = Robolectric.buildActivity(DownloadedVideosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(DownloadedVideosActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws in that case.
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean isRed(ImageView view) {
        // A thumbnail counts as loaded when the view holds a bitmap whose top-left pixel is pure
        // red, matching the frame written into a.mp4.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED;
    }

    @Test
    public void listsEachFileWithItsTitleAndThumbnailAndShowsTheEmptyViewWithoutFiles() throws Exception {
        DownloadedVideosActivity empty = start();
        assertEquals(View.VISIBLE, empty.binding.emptyNoVideosLayout.getVisibility());

        // a.mp4 holds a decodable red frame, b.mp4 does not.
        File folder = new File(AppUtils.getVideoDirectory(RuntimeEnvironment.getApplication()));
        BufferedImage red = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = red.getGraphics();
        graphics.setColor(java.awt.Color.RED);
        graphics.fillRect(0, 0, 8, 6);
        // A PNG written under an .mp4 name is the file the test expects to decode into a red
        // thumbnail.
        ImageIO.write(red, "png", new File(folder, "a.mp4"));
        // A second activity is launched, re-reading the folder, which now holds a.mp4 and the junk
        // b.mp4.
        DownloadedVideosActivity activity = start("b.mp4");
        assertEquals(View.GONE, activity.binding.emptyNoVideosLayout.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("a.mp4", ((TextView) row(activity, 0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("b.mp4", ((TextView) row(activity, 1).findViewById(R.id.titleTextView)).getText().toString());

        ImageView loaded = row(activity, 0).findViewById(R.id.videoplayer);
        ImageView failed = row(activity, 1).findViewById(R.id.videoplayer);
        // Thumbnails arrive asynchronously, so this polls up to 100 times at 50 ms (about 5 s),
        // idling the looper each time, until a.mp4's row is red and b.mp4's row has switched to
        // CENTER_INSIDE.
        for (int i = 0; i < 100 && (!isRed(loaded) || failed.getScaleType() != ImageView.ScaleType.CENTER_INSIDE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(isRed(loaded));
        // Scale type tells success from failure: a loaded thumbnail is cropped, while a failed one
        // is centered inside.
        assertEquals(ImageView.ScaleType.CENTER_CROP, loaded.getScaleType());
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, failed.getScaleType());
    }

    @Test
    public void playButtonOpensTheFileFullScreen() throws Exception {
        DownloadedVideosActivity activity = start("clip.mp4");
        row(activity, 0).findViewById(R.id.buttonDownload).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Both extras carry the bare file name; the player prepends the video folder.
        assertEquals("clip.mp4", started.getStringExtra("url"));
        assertEquals("clip.mp4", started.getStringExtra("title"));
    }

    @Test
    public void shareSendsTheFileWithTheAdAndAMissingAppShowsTheError() throws Exception {
        DownloadedVideosActivity activity = start("clip.mp4");
        row(activity, 0).findViewById(R.id.buttonInstagram).performClick();

        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.instagram.android", shared.getPackage());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, which is why setUp
        // places the folder in external storage.
        assertEquals("com.swastik.jainstavan.videostatus.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/clip.mp4"));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.swastik.jainstavan.videostatus"));
        // One share shows the loaded rewarded ad exactly once.
        assertEquals(1, ((RewardedVideoAdImpl) activity.rewardedVideoAd).shown);

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, so the WhatsApp share fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(activity, 0).findViewById(R.id.buttonWhatsApp).performClick();
        assertEquals(activity.getString(R.string.string_error_on_app_not_found), Snackbars.lastText(activity));
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheFileAndItsRow() throws Exception {
        DownloadedVideosActivity activity = start("a.mp4", "b.mp4");
        File file = new File(AppUtils.getVideoDirectory(activity), "a.mp4");

        row(activity, 0).findViewById(R.id.buttonDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Video?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button closes the dialog and keeps the file.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        row(activity, 0).findViewById(R.id.buttonDelete).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button deletes the file and removes its row, leaving b.mp4 alone at
        // position 0.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("b.mp4", activity.videos.get(0).getTitle());
    }
}
