package app.video.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.a.o.u.r;

import com.swastik.jainstavan.videostatus.R;

/**
 * Sets the row image's scale type for local thumbnails. Reused holders keep whatever scale type
 * the last load left.
 */
public class LocalThumbListener implements c.b.a.s.d_2<Drawable> {

    public final VideoListAdapter.VideoListViewHolder holder;

    public LocalThumbListener(VideoListAdapter.VideoListViewHolder holder) {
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
        // CENTER_CROP fills the view and undoes a CENTER_INSIDE left by an earlier failure.
        holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
