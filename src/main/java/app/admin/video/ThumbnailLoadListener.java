/*
 * Glide listener that sets a list row's image scaling according to whether its thumbnail loaded. A
 * loaded image is cropped to fill the view; a failed load swaps in a placeholder drawable centred
 * inside.
 */
package app.admin.video;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.VideoListAdapter;
import com.swastik.jainstavan.videostatus.R;

public class ThumbnailLoadListener implements RequestListener {

    public final AdminVideoListActivity.VideoViewHolder viewHolder;

    public ThumbnailLoadListener(VideoListAdapter adapter, AdminVideoListActivity.VideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        viewHolder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Returning false lets Glide go on to put the resource into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        viewHolder.binding.imageView.setImageResource(R.drawable.no_image);
        viewHolder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Returning false lets Glide continue its normal failure handling on the target after the
        // placeholder is set.
        return false;
    }
}
