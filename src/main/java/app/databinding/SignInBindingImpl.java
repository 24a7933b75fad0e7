/*
 * Finds the sign-in layout's views under an inflated root and hands them to the base class, then
 * tracks pending rebinds in mDirtyFlags. mapBindings fills 7 slots guided by sViewsWithIds, and
 * the private constructor casts them and tags the root. The lock-guarded flag methods set or clear
 * the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.swastik.jainstavan.videostatus.R;

public class SignInBindingImpl extends SignInBindingBase {

  /**
   * IDs map to slots 1 to 6; slot 0 holds the root, cast to ConstraintLayout below.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.textView, 2);
    sViewsWithIds.put(R.id.sign_in_button, 3);
    sViewsWithIds.put(R.id.textViewOr, 4);
    sViewsWithIds.put(R.id.textViewSignInAnonymously, 5);
    sViewsWithIds.put(R.id.textViewHint, 6);
  }

  public long mDirtyFlags = -1L;

  public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers slots 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 feeds signInButton and slot 5 feeds textViewSignInAnonymously; a class mismatch with
    // the layout throws ClassCastException.
    super(bindingComponent, root, 0
            // views
           , (ImageView) bindings[1]
           , (ConstraintLayout) bindings[0]
           , (SignInButton) bindings[3]
           , (TextView) bindings[2]
           , (TextView) bindings[6]
           , (TextView) bindings[4]
           , (AppCompatButton) bindings[5]
    );
    this.rootLayout.setTag(null);

    // Lets the library recover this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marked dirty under the lock, so hasPendingBindings() reports true until executeBindings() runs.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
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
