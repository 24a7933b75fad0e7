package app.admin.video;

import android.view.View;
import android.widget.Toast;

import app.model.VideoItem;
import c.f.b.c.g.a.fh;
import c.f.b.c.l.f0;
import c.f.d.t.o0.v;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.VideoListAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.swastik.jainstavan.videostatus.R;

import java.util.Date;

public class ApproveVideoClickListener implements View.OnClickListener {

    public final VideoItem video;
    public final VideoListAdapter holder;

    public ApproveVideoClickListener(VideoListAdapter holder, VideoItem video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        Snackbar.h(holder.activity.binding.parentLayout, R.string.string_please_wait, Snackbar.LENGTH_LONG).k();
        // The approval time is stamped before the write, so the approved copy carries it.
        video.setTime(new Date());
        c.f.d.t.c_2 collection = holder.activity.firestore.a("videos");
        // store the video under a new auto-generated document id
        c.f.d.t.k0.d_2.g(video, "Provided data must not be null.");
        c.f.d.t.f_2 reference = collection.m(v.a());
        // The video is written to "videos" first. The pending entry is removed only after that
        // write succeeds.
        c.f.b.c.l.h_2 task = reference.c(video).g(c.f.d.t.o0.m.b, new c.f.d.t.b_2(reference));
        f0 result = (f0) task;
        result.e(c.f.b.c.l.j_2.a, documentReference -> {
            // Deleted by the video's documentId, so that id must match the pending_videos entry it
            // was read from.
            holder.activity.firestore.a("pending_videos")
                    .m(video.getDocumentId())
                    .a();
            AdminVideoListActivity activity = holder.activity;

            if (((fh) activity.interstitialAd).a()) {
                ((fh) activity.interstitialAd).d();
            }

            Snackbar.i(activity.binding.parentLayout, activity.getString(R.string.string_approved), Snackbar.LENGTH_LONG).k();

        });
        // On failure only a toast is shown. The pending entry stays, so the admin can retry
        // approving.
        result.d(c.f.b.c.l.j_2.a, e -> {
            Toast.makeText(holder.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        });
    }

}
