/*
 * Holds final references to the toolbar, app bar, title text and WebView of the web view screen,
 * stored once by the single constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBindingBase extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarHeader;

  @NonNull
  public final TextView txtToolBarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Only these four views are stored, and nothing checks them for null.
   */
  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppBarLayout toolbarHeader, TextView txtToolBarTitle, WebView webView) {
    // Java requires this call before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarHeader = toolbarHeader;
    this.txtToolBarTitle = txtToolBarTitle;
    this.webView = webView;
  }
}
