/*
 * Binds the download progress card. mapBindings fills a nine-slot view array using viewIndexMap.
 * The private constructor casts the slots into DownloadBaseBinding's fields, tags the root with
 * this binding and requests a rebind. The class binds no variables and observes no fields, so the
 * dirty flag is set by construction and invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.swastik.jainstavan.videostatus.R;

public class DownloadProgressBinding extends DownloadBaseBinding {

    /**
     * Maps view ids to slots 1 to 8. For example R.id.tvCancel maps to 8, which becomes
     * cancelButton, and R.id.adView maps to 7, which becomes adView.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();

        viewIndexMap.put(R.id.layoutMain, 1);
        viewIndexMap.put(R.id.tv_title, 2);
        viewIndexMap.put(R.id.layout_download, 3);
        viewIndexMap.put(R.id.layout_uploading, 4);
        viewIndexMap.put(R.id.progress_download_video, 5);
        viewIndexMap.put(R.id.progress_upload_video, 6);
        viewIndexMap.put(R.id.adView, 7);
        viewIndexMap.put(R.id.tvCancel, 8);
    }

    public DownloadProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8. Slot 0 has no id entry and is cast to the FrameLayout
        // stored as layoutMain.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    // Views of the layout are looked up once and passed on to the base binding.
    private DownloadProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[3],
                (CardView) bindings[1],
                (LinearLayout) bindings[4],
                (ProgressBar) bindings[5],
                (ProgressBar) bindings[6],
                (AppCompatButton) bindings[8],
                (TextView) bindings[2]);
        // Clears the tag on the slot 0 view after mapBindings has placed it.
        this.layoutMain.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock that executeBindings() and hasPendingBindings() use, so hasPendingBindings() returns true until executeBindings() writes 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which resets the flag just set.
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
