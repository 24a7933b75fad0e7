/*
 * Finds the video detail layout's views under an inflated root and hands them to the base class,
 * then tracks pending rebinds. mapBindings fills 13 slots guided by sViewsWithIds, and the private
 * constructor casts each slot and tags the root. executeBindings, hasPendingBindings and
 * invalidateAll share mDirtyFlags under the instance lock.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.potyvideo.library.AndExoPlayerView;
import com.swastik.jainstavan.videostatus.R;

public class VideoDetailBindingImpl extends VideoDetailBindingBase {

  /**
   * IDs map to slots 1 to 12, and slot 0 is the root. The videoplayer ID fills slot 2, which
   * becomes the videoPlayer field.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.videoplayer, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.sharing_layout, 4);
    sViewsWithIds.put(R.id.buttonDownload, 5);
    sViewsWithIds.put(R.id.buttonWhatsApp, 6);
    sViewsWithIds.put(R.id.buttonFacebook, 7);
    sViewsWithIds.put(R.id.buttonInstagram, 8);
    sViewsWithIds.put(R.id.buttonShare, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.adView, 12);
  }

  public long mDirtyFlags = -1L;

  public VideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 covers slots 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five AppCompatImageButton slots go in base parameter order: 5 download, 7 Facebook, 8
    // Instagram, 9 share, 6 WhatsApp. Reordering these compiles but binds the wrong buttons.
    super(bindingComponent, root, 0
            // views
           , (FrameLayout) bindings[12]
           , (AppCompatImageButton) bindings[5]
           , (AppCompatImageButton) bindings[7]
           , (AppCompatImageButton) bindings[8]
           , (AppCompatImageButton) bindings[9]
           , (AppCompatImageButton) bindings[6]
           , (CoordinatorLayout) bindings[0]
           , (ProgressBar) bindings[11]
           , (RecyclerView) bindings[10]
           , (LinearLayout) bindings[4]
           , (TextView) bindings[3]
           , (Toolbar) bindings[1]
           , (AndExoPlayerView) bindings[2]
    );
    this.rootLayout.setTag(null);

    // Lets the library recover this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Starts dirty until executeBindings() clears it.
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
      // Set before requesting, so the scheduled pass has pending work to clear.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed with zero local fields, so this always returns false.
    return false;
  }
}
