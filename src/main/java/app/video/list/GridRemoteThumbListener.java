package app.video.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.a.o.u.r;

import com.swastik.jainstavan.videostatus.R;

/**
 * Sets the grid image's scale type for remote thumbnails, because reused holders keep the last
 * load's scale type.
 */
public class GridRemoteThumbListener implements c.b.a.s.d_2<Drawable> {

    public final VideoGridAdapter.VideoGridViewHolder holder;

    public GridRemoteThumbListener(VideoGridAdapter.VideoGridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(r e, Object model, c.b.a.s.i.h_2<Drawable> target, boolean isFirstResource) {
        // The placeholder is centred uncropped, with CENTER_INSIDE, so it is never clipped.
        holder.binding.imageView.setImageResource(R.drawable.no_image);
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.b.a.s.i.h_2<Drawable> target, c.b.a.o.a_2 dataSource, boolean isFirstResource) {
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Unlike the local grid listener, this one also puts the loaded drawable into the view
        // itself.
        holder.binding.imageView.setImageDrawable(resource);
        return false;
    }
}
