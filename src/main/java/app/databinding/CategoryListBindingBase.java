/*
 * Holds typed, final references to the views of the category list screen, so callers reach each
 * view through a field instead of a lookup by ID. A subclass finds the views and passes them to
 * the single constructor. That constructor hands the binding component, root and local field count
 * to ViewDataBinding, then stores each view once. None of the fields is reassigned afterwards, so
 * a reference stays on the same view for as long as the binding lives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CategoryListBindingBase extends ViewDataBinding {

  /**
   * Container for the ad view
   */
  @NonNull
  public final FrameLayout adView;

  /**
   * Floating add button
   */
  @NonNull
  public final FloatingActionButton buttonAdd;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  /**
   * ChipGroup where category Chips are displayed
   */
  @NonNull
  public final ChipGroup categoryChipsView;

  /**
   * HorizontalScrollView where User can scroll between Chips
   */
  @NonNull
  public final HorizontalScrollView categoryScroller;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyNoVideosLayout;

  @NonNull
  public final ImageView imageView3;

  /**
   * Root layout
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final FrameLayout switcher;

  @NonNull
  public final TextView textView4;

  /**
   * Toolbar obj
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, and several share a type: adView and switcher are both
   * FrameLayout, and emptyLayout and emptyNoVideosLayout are both LinearLayout. Swapping either
   * pair compiles but stores the wrong view in each field, and nothing here checks for null.
   */
  public CategoryListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, FloatingActionButton buttonAdd, AppCompatButton buttonTryAgain,
      ChipGroup categoryChipsView, HorizontalScrollView categoryScroller,
      ConstraintLayout contentLayout, LinearLayout emptyLayout, LinearLayout emptyNoVideosLayout,
      ImageView imageView3, CoordinatorLayout rootLayout, ProgressBar progressBar,
      EmptyRecyclerView recyclerView, FrameLayout switcher, TextView textView4, Toolbar toolbar) {
    // Java requires the superclass call first; the final fields below are each assigned exactly
    // once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonAdd = buttonAdd;
    this.buttonTryAgain = buttonTryAgain;
    this.categoryChipsView = categoryChipsView;
    this.categoryScroller = categoryScroller;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyNoVideosLayout = emptyNoVideosLayout;
    this.imageView3 = imageView3;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }
}
