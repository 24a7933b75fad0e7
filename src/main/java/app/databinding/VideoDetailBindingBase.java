package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.potyvideo.library.AndExoPlayerView;

/**
 * View references for the video detail screen; all are final and set once.
 */
public abstract class VideoDetailBindingBase extends ViewDataBinding {

  /**
   * Container for the ad view
   */
  @NonNull
  public final FrameLayout adView;

  /**
   * Button To download video
   */
  @NonNull
  public final AppCompatImageButton buttonDownload;

  /**
   * Button To Share video on Facebook
   */
  @NonNull
  public final AppCompatImageButton buttonFacebook;

  /**
   * Button To Share video on Instagram
   */
  @NonNull
  public final AppCompatImageButton buttonInstagram;

  /**
   * Button To Share video on other platforms
   */
  @NonNull
  public final AppCompatImageButton buttonShare;

  /**
   * Button To Share video on whatsApp
   */
  @NonNull
  public final AppCompatImageButton buttonWhatsApp;

  /**
   * Root layout
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A plain RecyclerView, unlike the list screens, which use EmptyRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Layout holding the share buttons
   */
  @NonNull
  public final LinearLayout sharingLayout;

  /**
   * TextView to display Video title
   */
  @NonNull
  public final TextView titleTextView;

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
   * Five AppCompatImageButton parameters come in a row: download, Facebook, Instagram, share,
   * WhatsApp. This is not the order of their slots in the map, and swapping two still compiles.
   * Values are stored unchecked.
   */
  public VideoDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, AppCompatImageButton buttonDownload, AppCompatImageButton buttonFacebook,
      AppCompatImageButton buttonInstagram, AppCompatImageButton buttonShare,
      AppCompatImageButton buttonWhatsApp, CoordinatorLayout rootLayout,
      ProgressBar progressBar, RecyclerView recyclerView, LinearLayout sharingLayout,
      TextView titleTextView, Toolbar toolbar, AndExoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonDownload = buttonDownload;
    this.buttonFacebook = buttonFacebook;
    this.buttonInstagram = buttonInstagram;
    this.buttonShare = buttonShare;
    this.buttonWhatsApp = buttonWhatsApp;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sharingLayout = sharingLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
  }
}
