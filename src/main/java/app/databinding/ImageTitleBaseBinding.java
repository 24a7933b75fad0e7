/*
 * Holds an image, a card and a title view as public final fields. ImageTitleBinding casts them out
 * of its mapBindings array and passes them here. The remaining constructor arguments go straight
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final CardView cardView;
    public final TextView titleTextView;

    public ImageTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, CardView cardView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleTextView = titleTextView;
    }
}
