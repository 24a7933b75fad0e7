package com.demo.firebasedemo.app;

import android.app.Application;
import android.content.Context;

import app.cache.key.CacheKeyGenerator;

import java.io.File;

/** The application class; it gives the source a video is played from. */
public class MyApplication extends Application {

    public static MyApplication getInstance(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    /**
     * The path of the copy of url cached under the name CacheKeyGenerator gives it, when
     * allowCachedFile is true and the copy exists; otherwise url itself.
     */
    public String getProxyUrl(String url, boolean allowCachedFile) {
        File cached = new File(new File(getCacheDir(), "video-cache"), new CacheKeyGenerator().generateKey(url));
        return allowCachedFile && cached.exists() ? cached.getAbsolutePath() : url;
    }
}
