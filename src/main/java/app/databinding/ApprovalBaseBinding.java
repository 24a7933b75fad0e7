/*
 * Holds the views of an approval card as public final fields that callers reach directly. A
 * subclass looks each view up and hands it to the constructor, which passes the binding component,
 * root and local field count on to ViewDataBinding. ApprovalItemBinding passes 0 as the local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ApprovalBaseBinding extends ViewDataBinding {
    public final Button approveButton;
    public final Button declineButton;
    public final ImageView imageView;
    public final CardView cardView;
    public final TextView titleTextView;

    public ApprovalBaseBinding(Object bindingComponent, View root, int localFieldCount, Button approveButton, Button declineButton, ImageView imageView, CardView cardView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.approveButton = approveButton;
        this.declineButton = declineButton;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleTextView = titleTextView;
    }

}
