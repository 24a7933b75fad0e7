package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * View references for one video item, held as final fields.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

  /**
   * Button To download video
   */
  @NonNull
  public final AppCompatImageButton buttonDownload;

  /**
   * Button To Share video on Facebook
   */
  @NonNull
  public final AppCompatImageButton buttonFacebook;

  /**
   * Button To Share video on Instagram
   */
  @NonNull
  public final AppCompatImageButton buttonInstagram;

  /**
   * Button To Share video on other platforms
   */
  @NonNull
  public final AppCompatImageButton buttonShare;

  /**
   * Button To Share video on whatsApp
   */
  @NonNull
  public final AppCompatImageButton buttonWhatsApp;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * TextView to display Video title
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Video Thumbnail
   */
  @NonNull
  public final AppCompatImageView thumbnailImageView;

  /**
   * Six AppCompatImageButton parameters come in a row, with buttonDelete first of them. A swap
   * compiles but binds the wrong button. Nothing checks for null.
   */
  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonDelete, AppCompatImageButton buttonDownload,
      AppCompatImageButton buttonFacebook, AppCompatImageButton buttonInstagram,
      AppCompatImageButton buttonShare, AppCompatImageButton buttonWhatsApp, 
      CardView cardView, LinearLayout buttonsLayout, 
      TextView titleTextView, AppCompatImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownload = buttonDownload;
    this.buttonFacebook = buttonFacebook;
    this.buttonInstagram = buttonInstagram;
    this.buttonShare = buttonShare;
    this.buttonWhatsApp = buttonWhatsApp;
    this.buttonDelete = buttonDelete;
    this.cardView = cardView;
    this.buttonsLayout = buttonsLayout;
    this.titleTextView = titleTextView;
    this.thumbnailImageView = thumbnailImageView;
  }
}
