/*
 * Binds a card that holds an image and a title. The public constructor gets a three-slot view
 * array from mapBindings. The private one casts it into ImageTitleBaseBinding's fields, tags the
 * root with this binding and marks it dirty. No variables or fields are bound, so executeBindings
 * changes no view and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.swastik.jainstavan.videostatus.R;

public class ImageTitleBinding extends ImageTitleBaseBinding {

    /**
     * R.id.imageView maps to 1 and R.id.titleTextView to 2. Slot 0 has no entry and becomes the
     * card view, which is why mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imageView, 1);
        viewIndexMap.put(R.id.titleTextView, 2);
    }

    public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    // Views of the layout are looked up once and passed on to the base binding.
    private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (CardView) bindings[0],
                (TextView) bindings[2]);
        // Clears the card view's tag once mapBindings has placed it.
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Dirty from construction. hasPendingBindings() reads it under the same lock and stays true until executeBindings()
            // clears it.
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
        // Accepts no variable, so false is returned for every variableId.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
