/*
 * Binds a card with an image view, a title and a row of image buttons. mapBindings fills a
 * ten-slot array, and the private constructor casts the slots and passes them to VideoItemBinding.
 * It then tags the root with this binding and requests a rebind. Nothing is bound to variables or
 * fields, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.swastik.jainstavan.videostatus.R;

public class VideoSharingBinding extends VideoItemBinding {

    /**
     * Maps ids to slots 1 to 9. R.id.buttonDelete maps to 9, whose button is the first view passed
     * to super, and R.id.videoplayer maps to 1 and is cast to AppCompatImageView.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();

        viewIndexMap.put(R.id.videoplayer, 1);
        viewIndexMap.put(R.id.titleTextView, 2);
        viewIndexMap.put(R.id.sharing_layout, 3);
        viewIndexMap.put(R.id.buttonDownload, 4);
        viewIndexMap.put(R.id.buttonWhatsApp, 5);
        viewIndexMap.put(R.id.buttonFacebook, 6);
        viewIndexMap.put(R.id.buttonInstagram, 7);
        viewIndexMap.put(R.id.buttonShare, 8);
        viewIndexMap.put(R.id.buttonDelete, 9);
    }

    public VideoSharingBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold indexes 0 to 9. Slot 0 has no id entry and is cast to the CardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    // Views of the layout are looked up once and passed on to the base binding.
    private VideoSharingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor's parameter order, not slot order, decides which view each
        // argument feeds. Swapping two button casts would still compile, since all six are
        // AppCompatImageButton.
        super(bindingComponent,
                root,
                0,
                (AppCompatImageButton) bindings[9],
                (AppCompatImageButton) bindings[4],
                (AppCompatImageButton) bindings[6],
                (AppCompatImageButton) bindings[7],
                (AppCompatImageButton) bindings[8],
                (AppCompatImageButton) bindings[5],
                (CardView) bindings[0],
                (LinearLayout) bindings[3],
                (TextView) bindings[2],
                (AppCompatImageView) bindings[1] );
        this.cardView.setTag(null);
        // Stores this binding on the root under the data binding tag key, so it can be got back
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock that executeBindings() and hasPendingBindings() use, so hasPendingBindings() reports true from here until
            // executeBindings() writes 0.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
