package app.admin.video;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.a.o.a_2;
import c.b.a.o.u.r;
import c.b.a.s.d_2;
import c.b.a.s.i.h_2;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.VideoListAdapter;
import com.swastik.jainstavan.videostatus.R;

/**
 * Adjusts the list thumbnail's scaling depending on whether its image loaded.
 */
public class ThumbnailLoadListener implements d_2 {

    public final AdminVideoListActivity.VideoViewHolder viewHolder;

    public ThumbnailLoadListener(VideoListAdapter adapter, AdminVideoListActivity.VideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        viewHolder.binding.imageThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return false;
    }

    @Override
    public boolean b(r e, Object model, h_2 target, boolean notFirstResource) {
        viewHolder.binding.imageThumbnail.setImageResource(R.drawable.no_image);
        viewHolder.binding.imageThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }
}
