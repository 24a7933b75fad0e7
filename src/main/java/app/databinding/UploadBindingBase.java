/*
 * Holds final references to the upload screen's views: text inputs and their layouts, a category
 * spinner, hint texts, a video player view, a progress bar, buttons and a toolbar. The single
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view once. The fields are never reassigned, and the root view has no field here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.potyvideo.library.AndExoPlayerView;

public abstract class UploadBindingBase extends ViewDataBinding {

  @NonNull
  public final Button button;

  /**
   * TextView To display Category Hint
   */
  @NonNull
  public final AppCompatTextView categoryHintTextView;

  /**
   * Spinner - allows to select video category
   */
  @NonNull
  public final AppCompatSpinner categorySpinner;

  /**
   * TextView To display Name Hint
   */
  @NonNull
  public final AppCompatTextView nameHintTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Edit text to enter user's name
   */
  @NonNull
  public final TextInputEditText textInputEditTextName;

  /**
   * Edit text to enter video title
   */
  @NonNull
  public final TextInputEditText textInputEditTextTitle;

  /**
   * TextInputLayout houses textInputEditTextName
   */
  @NonNull
  public final TextInputLayout textInputLayoutName;

  /**
   * TextInputLayout houses textInputEditTextTitle
   */
  @NonNull
  public final TextInputLayout textInputLayoutTitle;

  @NonNull
  public final AppCompatButton textView;

  /**
   * Toolbar obj
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * TextView To display Video Upload Hint
   */
  @NonNull
  public final AppCompatTextView videoUploadHintTextView;

  @NonNull
  public final AndExoPlayerView videoView;

  /**
   * Parameters of the same type sit close together: three AppCompatTextView, two TextInputEditText
   * (name before title) and two TextInputLayout (name before title). Swapping within a group
   * compiles but binds the wrong view, and nothing checks for null.
   */
  public UploadBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatTextView categoryHintTextView, AppCompatSpinner categorySpinner,
      AppCompatTextView nameHintTextView, ProgressBar progressBar,
      TextInputEditText textInputEditTextName, TextInputEditText textInputEditTextTitle,
      TextInputLayout textInputLayoutName, TextInputLayout textInputLayoutTitle,
      AppCompatButton textView, Toolbar toolbar, AppCompatTextView videoUploadHintTextView,
      AndExoPlayerView videoView) {
    // Java requires this call before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.categoryHintTextView = categoryHintTextView;
    this.categorySpinner = categorySpinner;
    this.nameHintTextView = nameHintTextView;
    this.progressBar = progressBar;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextTitle = textInputEditTextTitle;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutTitle = textInputLayoutTitle;
    this.textView = textView;
    this.toolbar = toolbar;
    this.videoUploadHintTextView = videoUploadHintTextView;
    this.videoView = videoView;
  }
}
