/*
 * Adjusts the thumbnail view of a downloaded-video row once its image request ends. A failed load
 * shows the no_image drawable centred inside the view, and a successful one switches the view to
 * centre-crop so the frame fills the row.
 */
package app.video.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.swastik.jainstavan.videostatus.R;

public class DownloadedThumbListener implements RequestListener<Drawable> {

    public final DownloadedVideosAdapter.DownloadedViewHolder holder;

    public DownloadedThumbListener(DownloadedVideosAdapter.DownloadedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.binding.thumbnailImageView.setImageResource(R.drawable.no_image);
        holder.binding.thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Returning false lets the library go on to hand the failure to the target as well, after
        // no_image has been set here.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
