/*
 * Lets an admin pick a video, stamp it with a watermark and an optional caption using FFmpeg, and
 * upload the result together with a thumbnail frame. A pick lands in onActivityResult, which
 * stores the Uri and clears videoPath; the submit button then calls prepareToUpload while
 * videoPath is empty, or startUpload once an encoded file path is set. prepareToUpload writes the
 * thumbnail, builds the FFmpeg command and hands it to VideoProcessRunnable; startUpload sends the
 * encoded video and thumbnail as a multipart request. The progress dialog is shared by both
 * stages, and setDialogPhase switches it between preparing and uploading. Categories come from a
 * live Firestore listener that is removed in onDestroy.
 */
package com.demo.firebasedemo.activities.admin;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.network.ApiService;
import app.databinding.DownloadBaseBinding;
import app.databinding.UploadBindingBase;
import app.admin.video.CancelUploadClickListener;
import app.admin.video.DismissDialogListener;
import app.admin.video.UploadActivityAdListener;
import app.admin.video.UploadResponseCallback;
import app.admin.video.VideoProcessRunnable;
import app.config.AdConfig;
import app.util.ConnectivityChecker;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.swastik.jainstavan.videostatus.R;

import app.util.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdminVideoUploadActivity extends AppCompatActivity {

    /**
     * Request code used both when asking for storage access and when matching the answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_VIDEO = 1;
    public UploadBindingBase binding;
    public DownloadBaseBinding dialogBinding;
    public Dialog progressDialog;
    /**
     * Reset to false each time setDialogPhase enters the preparing phase.
     */
    public boolean cancelled = false;
    public RewardedVideoAd rewardedVideoAd;
    public Context appContext;
    /**
     * Name of the watermark copy in the assets directory; the FFmpeg command reads the file under
     * this name as its second input.
     */
    public String watermarkFileName = "watermark.png";
    public String title, description;
    public Uri videoUri;
    /**
     * Empty until a pick has been encoded; the submit button uses emptiness to choose between
     * encoding and uploading.
     */
    public String videoPath;
    /**
     * Set to an empty string when the thumbnail cannot be written, which later makes startUpload
     * refuse to send.
     */
    public String thumbPath;
    public FFmpeg ffmpeg;
    public ArrayList<String> categories;
    public ListenerRegistration categoriesListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.button_upload_video));
        }
        appContext = getApplicationContext();

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new UploadActivityAdListener(this));
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());

        copyFontFromAssets();

        categories = new ArrayList<>();


        // Inflated with no parent because it becomes the whole content of the dialog below.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.view_dialog_download_file, null, false);
        progressDialog = new Dialog(this, R.style.MyAlertDialog);
        // Not cancelable, so back presses and outside taps leave it open and it can only be
        // stopped through the cancel button's confirmation dialog.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(dialogBinding.getRoot());

        setDialogPhase(true);

        // The banner inside the progress dialog is added only when ads are enabled; otherwise its
        // container is hidden.
        if (AdConfig.isAdsEnabled()) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.ads_banner_id));
            dialogBinding.adView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);
            dialogBinding.adView.setVisibility(LinearLayout.VISIBLE);
        } else {
            dialogBinding.adView.setVisibility(LinearLayout.GONE);
        }

        dialogBinding.cancelButton.setOnClickListener(this::showCancelDialog);

        Query query = FirebaseFirestore.getInstance()
                .collection("categories")
                .orderBy(FieldPath.of("name"), Query.Direction.ASCENDING);

        // On every snapshot the list is rebuilt with the placeholder at index 0, so spinner
        // position 0 always means no category was chosen, which the submit check relies on; on an
        // error the value is null and the spinner gets only the placeholder.
        EventListener onEvent = new EventListener() {
            @Override
            public void onEvent(@Nullable Object value, FirebaseFirestoreException error) {
                QuerySnapshot result = (QuerySnapshot) value;
                categories.clear();
                categories.add("Select Category");
                if (result != null) {
                    List<DocumentSnapshot> list = result.getDocuments();

                    for (DocumentSnapshot document : list) {
                        Log.d("TAG", "onEvent: " + document.getString("name"));
                        categories.add(document.getString("name"));
                    }

                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(appContext, android.R.layout.simple_list_item_1, categories);
                binding.categorySpinner.setAdapter(adapter);
            }
        };
        // EXCLUDE means the listener fires only when the category data changes, not for
        // metadata-only changes; the registration is kept so onDestroy can remove it.
        categoriesListener = query.addSnapshotListener(MetadataChanges.EXCLUDE, onEvent);

        binding.textView.setOnClickListener(v -> {
            // If the permission is already held the picker opens at once; otherwise the answer
            // comes back through onRequestPermissionsResult with the same request code.
            if (AppUtils.checkAndRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSION_VIDEO, getString(R.string.dialog_message_why_permission), null)) {
                openVideoPicker();
            }
        });


        binding.button.setOnClickListener(v -> {
            // The title is read from the name field and the description from the title field, as
            // the bindings are wired here.
            title = binding.textInputEditTextName.getText().toString();
            description = binding.textInputEditTextTitle.getText().toString();

            binding.textInputLayoutName.setError(null);
            binding.textInputLayoutTitle.setError(null);

            // Checks run in order (category, then title, then a picked video) and only the first
            // failure is reported.
            if (binding.categorySpinner.getSelectedItemPosition() == 0) {
                Snackbar.make(binding.getRoot(), R.string.error_category_required, Snackbar.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(title)) {
                binding.textInputLayoutName.setError(getString(R.string.error_title_is_required));
                binding.textInputEditTextName.requestFocus();
            } else if (videoUri != null) {
                // An empty videoPath means the current pick has not been encoded yet, so it is
                // processed first; otherwise the encoded file is sent as it is.
                if (TextUtils.isEmpty(videoPath))
                    prepareToUpload();
                else
                    startUpload(this);
            } else {
                Snackbar.make(binding.getRoot(), R.string.error_select_video, Snackbar.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Shows the dialog in its preparing phase, stops any earlier FFmpeg run, then works out paths,
     * the thumbnail and the filter for the picked video before scheduling the encode.
     */
    private void prepareToUpload() {
        setDialogPhase(true);
        progressDialog.show();
        if (ffmpeg != null) {
            ffmpeg.killRunningProcesses();
        }


        // The duration is in milliseconds and is passed with the command to the processing
        // runnable.
        MediaPlayer mediaPlayer = MediaPlayer.create(appContext, videoUri);
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();

        String orgPath = AppUtils.getPathFromUri(appContext, videoUri);
        if (orgPath != null) {
            // A random UUID prefix keeps each output unique, and spaces in the name become
            // underscores; for example /storage/x/My Clip.mp4 becomes <uuid>_My_Clip.mp4.
            String fileName = UUID.randomUUID().toString() + "_" + orgPath.substring(orgPath.lastIndexOf('/') + 1).replace(" ", "_");
            File fontFile = new File(AppUtils.getAssetsDirPath(appContext), getString(R.string.string_font_name));

            // The font and watermark are made again if they were removed, because the command
            // below reads both from the assets directory.
            if (!fontFile.exists())
                copyFontFromAssets();

            if (!new File(AppUtils.getAssetsDirPath(appContext) + watermarkFileName).exists())
                saveWatermarkImage();

            videoPath = AppUtils.getOutputDirPath(appContext) + fileName;
            thumbPath = AppUtils.getOutputDirPath(appContext) + UUID.randomUUID().toString() + ".png";

            StringBuilder filter = new StringBuilder();

            // Optional caption drawn in the bottom-right corner with the copied font
            if (!TextUtils.isEmpty(description))
                filter.append(", drawtext=fontsize=14:fontcolor=White:fontfile=")
                        .append(fontFile.getAbsolutePath())
                        .append(":text=")
                        .append(escapeFilterValue(description))
                        .append(":")
                        .append("x=(W-tw-10):y=(H-th-10)");

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(AdminVideoUploadActivity.this, videoUri);
            // The decoded frame serves both as the thumbnail and as the source of the video's
            // width and height.
            Bitmap frame = retriever.getFrameAtTime();
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            int origWidth = frame.getWidth();
            int origHeight = frame.getHeight();

            Log.d("TAG", "addWaterMark: " + origWidth + " : " + origHeight);

            // Watermark size relative to the video width; smaller for landscape videos
            double scale = 0.25;
            // A frame with width at least its height counts as landscape; a square frame also
            // takes 0.15.
            if (origWidth >= origHeight) {
                scale = 0.15;
            }

            try (FileOutputStream out = new FileOutputStream(thumbPath)) {
                // PNG is lossless, so the quality value of 80 has no effect on the output.
                frame.compress(Bitmap.CompressFormat.PNG, 80, out);
                out.flush();
                out.close();
                Log.d("TAG", "Thumbnail Generated " + thumbPath);
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                // An empty thumbPath names no existing file, so startUpload will stop with the
                // invalid-file message.
                thumbPath = "";
            }

            // scale2ref sizes the watermark as a square whose side is scale times the video width,
            // so a 1920-wide video gives 288 by 288 and a 720-wide portrait video gives 180 by
            // 180; it is overlaid 5 pixels from the top-left, the caption filter follows, the
            // result is labelled v, and 0:a? copies audio only if the source has any.
            String[] cmd = new String[]{"-y", "-i", orgPath, "-i", AppUtils.getAssetsDirPath(appContext) + watermarkFileName, "-filter_complex", "[1:v][0:v]scale2ref=w=iw*" + scale + ":h=iw*" + scale + "[logo1][base];[base][logo1]overlay=5:5 " + filter.toString() + "[v]", "-map", "[v]", "-map", "0:a?", videoPath};
            // One FFmpeg instance is created once and reused through FFmpeg.getInstance.
            if (ffmpeg == null) {
                // The library's debug check ANDs the application's flags in place, which leaves the
                // package looking uninstalled to later screens; they are put back as they were.
                int appFlags = appContext.getApplicationInfo().flags;
                ffmpeg = FFmpeg.getInstance(appContext);
                appContext.getApplicationInfo().flags = appFlags;
            }
            // The encode starts half a second later on this thread's looper, with the command and
            // duration handed to the runnable.
            new Handler().postDelayed(new VideoProcessRunnable(this, cmd, duration), 500L);
        } else {
            Toast.makeText(appContext, R.string.invalid_file_to_upload, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Escapes at two levels: first backslash, quote and colon for the drawtext option, then
     * backslash, quote, brackets, comma and semicolon for the filter graph; a:b becomes a\:b and
     * then a\\:b, and x,y becomes x\,y.
     */
    private static String escapeFilterValue(String value) {
        String optionLevel = value.replaceAll("([\\\\':])", "\\\\$1");
        return optionLevel.replaceAll("([\\\\'\\[\\],;])", "\\\\$1");
    }

    /**
     * Static and given the activity, whose fields it reads directly; each failure path dismisses
     * the progress dialog and shows a snackbar.
     */
    public static void startUpload(AdminVideoUploadActivity activity) {
        Snackbar snackbar;
        if (ConnectivityChecker.isConnected(activity.appContext)) {
            if (!TextUtils.isEmpty(activity.videoPath)) {

                File videoFile = new File(activity.videoPath);
                File thumbFile = new File(activity.thumbPath);

                // Both files must exist; a failed thumbnail write leaves thumbPath empty and lands
                // in the invalid-file branch.
                if (videoFile.exists() && thumbFile.exists()) {
                    // The form is locked and the dialog is switched to its upload phase before the
                    // request is made, so the cancel button is hidden during the upload.
                    activity.setFormEnabled(false);
                    activity.setDialogPhase(false);

                    RequestBody videoRequestBody = RequestBody.create(MediaType.parse("*/*"), videoFile);
                    RequestBody thumbRequestBody = RequestBody.create(MediaType.parse("*/*"), thumbFile);

                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part videoPart = MultipartBody.Part.createFormData("videoFile", videoFile.getName(), videoRequestBody);
                    MultipartBody.Part thumbPart = MultipartBody.Part.createFormData("videoImage", thumbFile.getName(), thumbRequestBody);

                    // finally, execute the request
                    ApiService.getInstance().uploadMedia(videoPart, thumbPart)
                            .enqueue(new UploadResponseCallback(activity, videoFile, thumbFile));
                    // Returning here means the snackbar below is shown only on the failure paths.
                    return;
                } else if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                snackbar = Snackbar.make(activity.binding.getRoot(), R.string.invalid_file_to_upload, Snackbar.LENGTH_LONG);
            } else {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                snackbar = Snackbar.make(activity.binding.getRoot(), R.string.video_not_available, Snackbar.LENGTH_LONG);
            }

        } else {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            snackbar = Snackbar.make(activity.binding.getRoot(), activity.getString(R.string.error_internet_connection), Snackbar.LENGTH_LONG);
        }

        snackbar.show();
    }

    public void showCancelDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.string_alert_are_you_sure);
        builder.setMessage(R.string.string_alert_msg_stop_process);
        // Yes and No are handled by listener objects that hold this activity.
        builder.setPositiveButton(R.string.button_yes, new CancelUploadClickListener(this));
        builder.setNegativeButton(R.string.button_no, new DismissDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1001 matches the request code used by openVideoPicker.
            if (requestCode == 1001) {
                if (data != null) {
                    videoUri = data.getData();
                    // A new pick is encoded again; a video encoded earlier is not sent in its place.
                    videoPath = "";
                    if (videoUri != null) {
                        try {
                            binding.videoView.setVisibility(View.VISIBLE);
                            binding.videoView.setSource(AppUtils.getPathFromUri(appContext, videoUri));
                            // Called again so the font and watermark files are in place before any
                            // encode of the new pick.
                            copyFontFromAssets();
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Log.e("TAG", "onActivityResult: " + e.getLocalizedMessage());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the category listener so no more snapshots reach the spinner after the screen
        // is gone.
        categoriesListener.remove();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home or up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * true shows the cancellable progress bar reset to 0 for encoding; false hides that bar and
     * the cancel button and shows the upload indicator.
     */
    public final void setDialogPhase(boolean isPreparingVideo) {
        if (isPreparingVideo) {
            cancelled = false;
            dialogBinding.titleTextView.setText(R.string.dialog_title_preparing_video);
            dialogBinding.cancelButton.setVisibility(View.VISIBLE);
            dialogBinding.downloadProgress.setVisibility(View.VISIBLE);
            dialogBinding.uploadProgress.setVisibility(View.GONE);
            dialogBinding.downloadProgress.setProgress(0);
        } else {
            dialogBinding.downloadProgress.setVisibility(View.GONE);
            dialogBinding.uploadProgress.setVisibility(View.VISIBLE);
            dialogBinding.titleTextView.setText(R.string.dialog_title_please_wait_uploading_video);
            dialogBinding.cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_VIDEO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openVideoPicker();
                } else {
                    Snackbar.make(binding.getRoot(), "Permission denied to select video from External Storage", Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Copies the font from the APK assets into the assets directory once, leaving an existing copy
     * alone, and then always calls saveWatermarkImage, which also does nothing when its file is
     * already there.
     */
    public final void copyFontFromAssets() {

        File fontFile = new File(AppUtils.getAssetsDirPath(appContext), getString(R.string.string_font_name));

        if (!fontFile.exists()) {

            InputStream in = null;
            OutputStream out = null;

            try {
                in = appContext.getAssets().open(getString(R.string.string_font_name));
                // The path is built by plain concatenation here but with a File parent and child
                // above, so both name the same file only when getAssetsDirPath ends with a
                // separator.
                String outPath = AppUtils.getAssetsDirPath(appContext) + getString(R.string.string_font_name);

                out = new FileOutputStream(outPath);

                byte[] buffer = new byte[1024];
                int read;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();

                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        saveWatermarkImage();
    }

    public final void openVideoPicker() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser result returns to onActivityResult under request code 1001.
        startActivityForResult(Intent.createChooser(intent, "Select Video"), 1001);
    }

    public final void saveWatermarkImage() {
        // The drawable is decoded on every call, even when the watermark file already exists and
        // nothing is written.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.watermark);
        String path = AppUtils.getAssetsDirPath(appContext);
        File watermarkFile = new File(path, watermarkFileName);
        if (!watermarkFile.exists()) {
            try {
                FileOutputStream out = new FileOutputStream(watermarkFile);
                // PNG ignores the quality value, so the file is a lossless copy of the drawable.
                sourceBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public final void setFormEnabled(boolean enabled) {
        // false locks the form during the upload by showing the progress bar, hiding the button
        // and disabling the inputs; true restores them and clears both text fields.
        binding.progressBar.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        binding.button.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        binding.categorySpinner.setEnabled(enabled);
        binding.textInputLayoutName.setEnabled(enabled);
        binding.textInputLayoutTitle.setEnabled(enabled);
        binding.textView.setEnabled(enabled);
        // The preview is shown while the form is locked and hidden when it is enabled again.
        binding.videoView.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        if (enabled) {
            binding.textInputEditTextName.setText("");
            binding.textInputEditTextTitle.setText("");
        }
    }
}
