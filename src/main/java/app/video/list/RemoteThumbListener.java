/*
 * Handles the end of a list row's thumbnail request for a server image. On failure it shows
 * no_image centred inside, and on success it sets centre-crop and puts the loaded drawable
 * directly on the view.
 */
package app.video.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.swastik.jainstavan.videostatus.R;

public class RemoteThumbListener implements RequestListener<Drawable> {

    public final VideoListAdapter.VideoListViewHolder holder;

    public RemoteThumbListener(VideoListAdapter.VideoListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.binding.imageView.setImageResource(R.drawable.no_image);
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // False hands the failure on to the target as well, after no_image has been set here.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.binding.imageView.setImageDrawable(resource);
        // The drawable is already set above; returning false still lets the target apply it in its
        // usual way.
        return false;
    }
}
