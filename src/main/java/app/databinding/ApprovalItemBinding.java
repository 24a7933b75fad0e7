/*
 * Binds an approval card layout. The public constructor asks ViewDataBinding.mapBindings for a
 * five-slot array of the layout's views. The private constructor casts each slot to its view type,
 * passes them to ApprovalBaseBinding, tags the root with this binding and marks it dirty. No
 * variables or observable fields are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.swastik.jainstavan.videostatus.R;

public class ApprovalItemBinding extends ApprovalBaseBinding {

    /**
     * Maps each view id to its slot in the mapBindings array. For example R.id.buttonApprove maps
     * to 3, so bindings[3] becomes approveButton. Slot 0 has no id entry here and holds the card
     * view.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * A non-zero value means a rebind is pending. The constructor overwrites this -1 with 1 before
     * it returns.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imageView, 1);
        viewIndexMap.put(R.id.titleTextView, 2);
        viewIndexMap.put(R.id.buttonApprove, 3);
        viewIndexMap.put(R.id.buttonDecline, 4);
    }

    public ApprovalItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    // Views of the layout are looked up once and passed on to the base binding.
    private ApprovalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3],
                (Button) bindings[4],
                (ImageView) bindings[1],
                (CardView) bindings[0],
                (TextView) bindings[2]);

        cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marked dirty under the lock shared with executeBindings() and hasPendingBindings(), so hasPendingBindings() returns true until executeBindings()
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every variableId is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
