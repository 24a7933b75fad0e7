/*
 * Finds the video list layout's views under an inflated root and hands them to the base class,
 * then tracks pending rebinds. mapBindings fills 9 slots guided by sViewsWithIds, and the private
 * constructor casts each slot and tags the root. The flag methods share mDirtyFlags under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.firebasedemo.utils.EmptyRecyclerView;
import com.swastik.jainstavan.videostatus.R;

public class VideoListBindingImpl extends VideoListBindingBase {

  /**
   * IDs map to slots 1 to 8; slot 0 is the root CoordinatorLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.emptyNoVideosLayout, 4);
    sViewsWithIds.put(R.id.emptyTextView, 5);
    sViewsWithIds.put(R.id.buttonTryAgain, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.adView, 8);
  }

  public long mDirtyFlags = -1L;

  public VideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 covers slots 0 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 must hold an EmptyRecyclerView and slot 5 a TextView, or the cast throws
    // ClassCastException.
    super(bindingComponent, root, 0
            // views
           , (FrameLayout) bindings[8]
           , (AppCompatButton) bindings[6]
           , (ConstraintLayout) bindings[2]
           , (LinearLayout) bindings[4]
           , (TextView) bindings[5]
           , (CoordinatorLayout) bindings[0]
           , (ProgressBar) bindings[7]
           , (EmptyRecyclerView) bindings[3]
           , (Toolbar) bindings[1]
    );
    this.rootLayout.setTag(null);

    // Lets the library recover this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Starts dirty, so hasPendingBindings reports work until executeBindings runs.
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
    // Zero local fields were passed to the base, so nothing observed can trigger a rebind.
    return false;
  }
}
