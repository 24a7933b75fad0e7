package app.video.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.a.o.u.r;

import com.swastik.jainstavan.videostatus.R;

/**
 * Sets the thumbnail's scale type on each load result. It is needed because holders are reused and
 * binding never resets the scale type.
 */
public class DownloadedThumbListener implements c.b.a.s.d_2<Drawable> {

    public final DownloadedVideosAdapter.DownloadedViewHolder holder;

    public DownloadedThumbListener(DownloadedVideosAdapter.DownloadedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(r e, Object model, c.b.a.s.i.h_2<Drawable> target, boolean isFirstResource) {
        // The no_image placeholder is shown whole, with CENTER_INSIDE, instead of being cropped.
        holder.binding.thumbnailImageView.setImageResource(R.drawable.no_image);
        holder.binding.thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.b.a.s.i.h_2<Drawable> target, c.b.a.o.a_2 dataSource, boolean isFirstResource) {
        // CENTER_CROP fills the view and undoes any CENTER_INSIDE left by an earlier placeholder.
        holder.binding.thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
