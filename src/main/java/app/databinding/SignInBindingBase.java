/*
 * Holds final references to the sign-in screen's views. The single constructor stores them once,
 * after ViewDataBinding takes the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public abstract class SignInBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Sign-in button
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView textView;

  /**
   * TextView To Display Sign in Hint
   */
  @NonNull
  public final TextView textViewHint;

  /**
   * TextView To Display OR
   */
  @NonNull
  public final TextView textViewOr;

  /**
   * Button to Sign In Anonymously
   */
  @NonNull
  public final AppCompatButton textViewSignInAnonymously;

  /**
   * Three TextView parameters come in a row (textView, textViewHint, textViewOr). Swapping them
   * compiles but binds the wrong view, and nothing checks for null.
   */
  public SignInBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootLayout, SignInButton signInButton,
      TextView textView, TextView textViewHint, TextView textViewOr,
      AppCompatButton textViewSignInAnonymously) {
    // Java requires this call before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
    this.textView = textView;
    this.textViewHint = textViewHint;
    this.textViewOr = textViewOr;
    this.textViewSignInAnonymously = textViewSignInAnonymously;
  }
}
