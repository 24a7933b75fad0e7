/*
 * Starts the launcher screen under Robolectric against a local media server and dumps what it
 * shows. The visible texts go to standard output and a drawn picture goes to target/screen.png.
 * start() sets ApiService.baseUrl to the server before building the activity, so any request the
 * screen makes goes there. It stops the server in finally, so a failing step does not leave it
 * running.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.firebasedemo.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.network.ApiService;
import media.server.MediaServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does, under Robolectric: MyApplication, then the launcher SplashScreenActivity, with
 * the media server stand-in on 127.0.0.1. Prints the texts on the screen and writes target/screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MediaServer server = new MediaServer(0, Files.createTempDirectory("media").toFile());
        server.start();
        ApiService.baseUrl = server.baseUrl();
        try {
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // Runs main-looper work due within one second of emulated time. Work the screen posts
            // with a delay of up to a second has then run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifiers
            // set; a zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
