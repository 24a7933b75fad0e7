/*
 * Finds the video player layout's views under an inflated root and hands them to the base class,
 * then tracks pending rebinds. mapBindings fills 4 slots guided by sViewsWithIds, and the private
 * constructor casts them and tags the root. The flag methods share mDirtyFlags under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.potyvideo.library.AndExoPlayerView;
import com.swastik.jainstavan.videostatus.R;

public class VideoPlayerBindingImpl extends VideoPlayerBindingBase {

  /**
   * The videoplayer ID fills slot 2, which becomes the videoPlayer field; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.videoplayer, 2);
    sViewsWithIds.put(R.id.adView, 3);
  }

  public long mDirtyFlags = -1L;

  public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 covers slots 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            // views
           , (FrameLayout) bindings[3]
           , (CoordinatorLayout) bindings[0]
           , (Toolbar) bindings[1]
           , (AndExoPlayerView) bindings[2]
    );
    this.rootLayout.setTag(null);

    // Lets the library recover this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Starts dirty, so hasPendingBindings() returns true until executeBindings() clears the flags.
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is updated.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are handled, so every ID returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
