/*
 * Handles the end of a list row's thumbnail request when the image comes from a local file. A
 * failure shows the no_image drawable centred inside the row's image, and a success switches it to
 * centre-crop.
 */
package app.video.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.swastik.jainstavan.videostatus.R;

public class LocalThumbListener implements RequestListener<Drawable> {

    public final VideoListAdapter.VideoListViewHolder holder;

    public LocalThumbListener(VideoListAdapter.VideoListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.binding.imageView.setImageResource(R.drawable.no_image);
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // true keeps no_image: with false the library clears the view, as no error drawable is set.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Returning false leaves it to the target to place the loaded drawable, so it is drawn
        // with the centre-crop set just before.
        return false;
    }
}
