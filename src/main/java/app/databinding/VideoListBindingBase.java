/*
 * Holds final references to the video list screen's views. The single constructor stores them
 * once, after ViewDataBinding takes the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.demo.firebasedemo.utils.EmptyRecyclerView;

public abstract class VideoListBindingBase extends ViewDataBinding {

  /**
   * Container for the ad view
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emptyNoVideosLayout;

  /**
   * TextView to display empty message
   */
  @NonNull
  public final TextView emptyTextView;

  /**
   * Root layout
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * RecyclerView to display videos
   */
  @NonNull
  public final EmptyRecyclerView recyclerView;

  /**
   * Toolbar obj
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * All nine parameter types differ, but AppCompatButton extends TextView, so buttonTryAgain
   * passed where emptyTextView belongs would still compile. Nothing checks the arguments for null.
   */
  public VideoListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, AppCompatButton buttonTryAgain, ConstraintLayout contentLayout,
      LinearLayout emptyNoVideosLayout, TextView emptyTextView,
      CoordinatorLayout rootLayout, ProgressBar progressBar, EmptyRecyclerView recyclerView,
      Toolbar toolbar) {
    // Java requires this call before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonTryAgain = buttonTryAgain;
    this.contentLayout = contentLayout;
    this.emptyNoVideosLayout = emptyNoVideosLayout;
    this.emptyTextView = emptyTextView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
