package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the category item views. The fields are final and assigned once by the subclass, which
 * passes localFieldCount 0.
 */
public abstract class CategoryBaseBinding extends ViewDataBinding {
    public final TextView categoryTextView;
    public final ImageView imageView;
    public final CardView cardView;
    public final TextView titleTextView;

    public CategoryBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView categoryTextView, ImageView imageView, CardView cardView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryTextView = categoryTextView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleTextView = titleTextView;
    }

}
