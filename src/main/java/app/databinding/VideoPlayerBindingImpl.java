package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.potyvideo.library.AndExoPlayerView;
import com.swastik.jainstavan.videostatus.R;

public class VideoPlayerBindingImpl extends VideoPlayerBindingBase {

  /**
   * Maps id to slot. The root is slot 0, so the three views use slots 1 to 3, and the count passed
   * below is 4.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    // The layout id is videoplayer, all lowercase, while the field is videoPlayer.
    sViewsWithIds.put(R.id.videoplayer, 2);
    sViewsWithIds.put(R.id.adView, 3);
  }

  public long mDirtyFlags = -1L;

  public VideoPlayerBindingImpl(@Nullable b.l.d_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 4, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(b.l.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            // views
           , (FrameLayout) bindings[3]
           , (CoordinatorLayout) bindings[0]
           , (Toolbar) bindings[1]
           , (AndExoPlayerView) bindings[2]
    );
    this.rootLayout.setTag(null);

    root.setTag(b.l.g.a_2.dataBinding, this);
    synchronized(this) {
      // Starts dirty, so c() returns true until a() clears the flags.
      mDirtyFlags = 1L;
    }
    h();
  }

  @Override
  public void a() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean c() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

}
