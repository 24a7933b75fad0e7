package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import b.l.d_2;
import b.l.g.a_2;

import com.swastik.jainstavan.videostatus.R;

public class ApprovalItemBinding extends ApprovalBaseBinding {

    /**
     * Slots must match the casts below: 3 approve, 4 decline, 1 image, 2 title. Slot 0 is the
     * CardView and has no map entry.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imageView, 1);
        viewIndexMap.put(R.id.titleTextView, 2);
        viewIndexMap.put(R.id.buttonApprove, 3);
        viewIndexMap.put(R.id.buttonDecline, 4);
    }

    public ApprovalItemBinding(d_2 bindingComponent, View root) {
        // 5 slots, 0 to 4, one more than the highest map index. Raise it when a view is added to
        // the map.
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 5, viewIndexMap));
    }

    // Views of the layout are looked up once and passed on to the base binding.
    private ApprovalItemBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3],
                (Button) bindings[4],
                (ImageView) bindings[1],
                (CardView) bindings[0],
                (TextView) bindings[2]);

        cardView.setTag(null);
        root.setTag(a_2.dataBinding, this);
        synchronized (this) {
            // Marked dirty under the lock shared with a() and c(), so c() returns true until a()
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.h();
    }

    @Override
    public void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
