package com.demo.firebasedemo.activities.admin;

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

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The admin screens' tests: an empty Firestore stand-in and the media server stand-in on 127.0.0.1. */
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

    static void await(BooleanSupplier condition) throws InterruptedException {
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
