/*
 * Finds the upload layout's views under an inflated root and hands them to the base class. The
 * root itself is kept in mboundView0, since the base has no field for it. mapBindings fills 14
 * slots guided by sViewsWithIds, and the private constructor casts them, tags the root with this
 * binding, marks it dirty and requests a rebind. The flag methods read and write mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.potyvideo.library.AndExoPlayerView;
import com.swastik.jainstavan.videostatus.R;

public class UploadBindingImpl extends UploadBindingBase {

  /**
   * IDs map to slots 1 to 13; slot 0 is the root CoordinatorLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.categoryHintTextView, 2);
    sViewsWithIds.put(R.id.categorySpinner, 3);
    sViewsWithIds.put(R.id.textInputLayoutTitle, 4);
    sViewsWithIds.put(R.id.textInputEditTextTitle, 5);
    sViewsWithIds.put(R.id.textInputLayoutName, 6);
    sViewsWithIds.put(R.id.textInputEditTextName, 7);
    sViewsWithIds.put(R.id.nameHintTextView, 8);
    sViewsWithIds.put(R.id.textView, 9);
    sViewsWithIds.put(R.id.videoUploadHintTextView, 10);
    sViewsWithIds.put(R.id.videoView, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
    sViewsWithIds.put(R.id.button, 13);
  }

  // views
  @NonNull
  public final CoordinatorLayout mboundView0;

  public long mDirtyFlags = -1L;

  public UploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 covers slots 0 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private UploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7 (name) and slot 5 (title) both become TextInputEditText, as do slots 6 and 4 for
    // their layouts. The base's parameter order puts name first, so these pairs must not be
    // swapped.
    super(bindingComponent, root, 0
            // views
           , (Button) bindings[13]
           , (AppCompatTextView) bindings[2]
           , (AppCompatSpinner) bindings[3]
           , (AppCompatTextView) bindings[8]
           , (ProgressBar) bindings[12]
           , (TextInputEditText) bindings[7]
           , (TextInputEditText) bindings[5]
           , (TextInputLayout) bindings[6]
           , (TextInputLayout) bindings[4]
           , (AppCompatButton) bindings[9]
           , (Toolbar) bindings[1]
           , (AppCompatTextView) bindings[10]
           , (AndExoPlayerView) bindings[11]
    );
    // Slot 0 is the root view, kept here because the base constructor takes no root layout
    // argument.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Lets the library recover this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings; until it runs, hasPendingBindings returns true.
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
