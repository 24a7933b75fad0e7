/** Stand-in for the AndExoPlayer library's AndExoPlayerView: a view that plays a path or URL through ExoPlayer. */
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class AndExoPlayerView extends FrameLayout {
    /** The player, made by the first setSource; null before it and after the view leaves its window. */
    public SimpleExoPlayer player;
    private final SurfaceView surfaceView;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays the file path or URL from the start. */
    public void setSource(String source) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVideoSurfaceView(surfaceView);
        }
        player.setMediaItem(MediaItem.fromUri(source));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
