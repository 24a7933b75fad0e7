package com.demo.firebasedemo.activities.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.network.ApiService;

import com.demo.firebasedemo.activities.Snackbars;
import com.google.firebase.firestore.FirebaseFirestore;

import media.server.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Tests of the screens that reach the media server: an empty Firestore stand-in and the media server stand-in on 127.0.0.1. */
public abstract class MediaServerSetUp {

    protected MediaServer server;
    private HttpServer failing;
    protected final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Before
    public void startServer() throws Exception {
        FirebaseFirestore.resetForTests();
        server = new MediaServer(0, RuntimeEnvironment.getTempDirectory().create("media").toFile());
        server.start();
        ApiService.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** A base URL on 127.0.0.1 whose server reads each request whole and answers HTTP 500. */
    protected String failingServerUrl() throws Exception {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        return "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
    }

    /**
     * A real video made by Debian's ffmpeg. Its noise makes encoding it slow, so a minute of it is
     * still encoding when the upload test's cancel comes.
     */
    protected static void makeVideo(File video, int seconds) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-t", String.valueOf(seconds), "-vf", "noise=alls=60:allf=t", "-c:v", "mpeg4", video.getAbsolutePath()).inheritIO().start();
        assertEquals(0, process.waitFor());
    }

    /** A solid red 8x6 PNG that the server holds under the given name. */
    protected void redImageOnServer(String name) throws Exception {
        BufferedImage red = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = red.getGraphics();
        graphics.setColor(java.awt.Color.RED);
        graphics.fillRect(0, 0, 8, 6);
        ImageIO.write(red, "png", new File(server.uploads, name));
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The shown snackbar's text, after the one before it has left. */
    static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return Snackbars.lastText(activity);
    }
}
