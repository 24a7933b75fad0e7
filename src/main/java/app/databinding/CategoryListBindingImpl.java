/*
 * Finds the category list layout's views under an inflated root, passes them to the base class and
 * tracks whether a rebind is pending. The public constructor has mapBindings fill a 15-slot array
 * guided by sViewsWithIds. The private constructor casts each slot, tags the root with this
 * binding, marks it dirty and requests a rebind. executeBindings, hasPendingBindings and
 * invalidateAll share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.swastik.jainstavan.videostatus.R;

public class CategoryListBindingImpl extends CategoryListBindingBase {

  /**
   * Maps view IDs to slots 1 to 14 of the bindings array; slot 0 is the root, cast to
   * CoordinatorLayout below.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.switcher, 2);
    sViewsWithIds.put(R.id.contentLayout, 3);
    sViewsWithIds.put(R.id.categoryScroller, 4);
    sViewsWithIds.put(R.id.categoryChipsView, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.emptyNoVideosLayout, 7);
    sViewsWithIds.put(R.id.adView, 8);
    sViewsWithIds.put(R.id.emptyLayout, 9);
    sViewsWithIds.put(R.id.imageView3, 10);
    sViewsWithIds.put(R.id.textView4, 11);
    sViewsWithIds.put(R.id.buttonTryAgain, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
    sViewsWithIds.put(R.id.button_add, 14);
  }

  public long mDirtyFlags = -1L;

  public CategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 covers slots 0 to 14; an ID added with a higher index needs this count raised with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  /**
   * A cast throws ClassCastException if the layout's view has another class; slot 8, for example,
   * must hold a FrameLayout to become adView.
   */
  private CategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            // views
           , (FrameLayout) bindings[8]
           , (FloatingActionButton) bindings[14]
           , (AppCompatButton) bindings[12]
           , (ChipGroup) bindings[5]
           , (HorizontalScrollView) bindings[4]
           , (ConstraintLayout) bindings[3]
           , (LinearLayout) bindings[9]
           , (LinearLayout) bindings[7]
           , (ImageView) bindings[10]
           , (CoordinatorLayout) bindings[0]
           , (ProgressBar) bindings[13]
           , (EmptyRecyclerView) bindings[6]
           , (FrameLayout) bindings[2]
           , (TextView) bindings[11]
           , (Toolbar) bindings[1]
    );
    this.rootLayout.setTag(null);

    // Tags the root with this binding so the library can find the binding from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts dirty, so hasPendingBindings() is true until executeBindings() clears it.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound here; clearing the flags is the whole effect, and it turns
      // hasPendingBindings false.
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
      // Sets the flag before requesting, so the scheduled pass has pending work to clear.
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
    // Zero local fields were passed to the base, so nothing is observed and no change triggers a
    // rebind.
    return false;
  }
}
