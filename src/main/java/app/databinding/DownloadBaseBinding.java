/*
 * Holds the views of a download progress card as public final fields, among them separate layouts
 * and progress bars for downloading and uploading. A subclass looks the views up and passes them
 * in. The constructor hands the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadBaseBinding extends ViewDataBinding {
    public final FrameLayout adView;
    public final FrameLayout layoutMain;
    public final LinearLayout downloadLayout;
    public final CardView cardView;
    public final LinearLayout uploadingLayout;
    public final ProgressBar downloadProgress;
    public final ProgressBar uploadProgress;
    public final AppCompatButton cancelButton;
    public final TextView titleTextView;

    /**
     * Argument order differs from slot order: DownloadProgressBinding passes bindings[7] first as
     * adView, then bindings[0] as layoutMain.
     */
    public DownloadBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adView, FrameLayout layoutMain, LinearLayout downloadLayout, CardView cardView,
                                  LinearLayout uploadingLayout, ProgressBar downloadProgress, ProgressBar uploadProgress, AppCompatButton cancelButton, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.layoutMain = layoutMain;
        this.downloadLayout = downloadLayout;
        this.cardView = cardView;
        this.uploadingLayout = uploadingLayout;
        this.downloadProgress = downloadProgress;
        this.uploadProgress = uploadProgress;
        this.cancelButton = cancelButton;
        this.titleTextView = titleTextView;
    }

}
