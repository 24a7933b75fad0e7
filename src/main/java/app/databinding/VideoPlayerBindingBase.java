/*
 * Holds final references to the four views of the video player screen. The single constructor
 * stores them once, after ViewDataBinding takes the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.potyvideo.library.AndExoPlayerView;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {

  /**
   * Container for the ad view
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Toolbar obj
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Video Player for video displaying
   */
  @NonNull
  public final AndExoPlayerView videoPlayer;

  /**
   * Nothing checks the arguments for null; each field keeps whatever view is passed.
   */
  public VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, CoordinatorLayout rootLayout, Toolbar toolbar,
      AndExoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
  }
}
