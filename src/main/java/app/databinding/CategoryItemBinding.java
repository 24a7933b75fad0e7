/*
 * Binds a category card layout. mapBindings fills a four-slot array of views, and the private
 * constructor casts each slot into CategoryBaseBinding's fields, tags the root with this binding
 * and schedules a rebind. With no variables or observed fields, executeBindings only resets the
 * dirty flag that hasPendingBindings reads.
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

public class CategoryItemBinding extends CategoryBaseBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imageView, 1);
        viewIndexMap.put(R.id.titleTextView, 2);
        viewIndexMap.put(R.id.categoryTextView, 3);
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one past the highest index in viewIndexMap (3). Slot 0 has no id entry and is
        // cast to the CardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // Views of the layout are looked up once and passed on to the base binding.
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (CardView) bindings[0],
                (TextView) bindings[2]);
        // Clears the card view's tag once mapBindings has placed it.
        this.cardView.setTag(null);
        // Stores this binding on the root under the data binding tag key, so it can be fetched
        // back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock as executeBindings() and hasPendingBindings(), so hasPendingBindings() reports true from here until executeBindings()
            // writes 0.
            this.dirtyFlags = 1;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id: the local field count passed up is 0, so no field is
        // observed.
        return false;
    }
}
