/*
 * Tells Android data binding which binding class to build for each of this app's twelve layouts,
 * and maps a view's root tag back to its layout id. LAYOUT_IDS turns a layout resource id into a
 * local index from 1 to 12. getDataBinder switches on that index and builds a binding only after
 * the root view's tag matches the one expected string for that layout. getLayoutId runs the other
 * way, from tag to resource id, through InnerLayoutIdLookup. Layouts missing from the table get
 * null or 0, so the framework can try the base adapters mapper listed in collectDependencies.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CategoryItemBinding;
import app.databinding.CategoryListBindingImpl;
import app.databinding.DownloadProgressBinding;
import app.databinding.ApprovalItemBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.SignInBindingImpl;
import app.databinding.UploadBindingImpl;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.VideoListBindingImpl;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.VideoSharingBinding;
import app.databinding.WebViewBindingImpl;

import com.swastik.jainstavan.videostatus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper
{
    /**
     * Maps a layout resource id to a local index from 1 to 12. SparseIntArray.get returns 0 for an
     * absent key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray LAYOUT_IDS;
    
    static {
        // The capacity of 12 matches the twelve entries below, so the array does not grow while
        // they are added.
        LAYOUT_IDS = new SparseIntArray(12);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_downloaded_videos, 1);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_full_screen_player, 2);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_main, 3);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_splash_screen, 4);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_video_list, 5);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_video_player, 6);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.activity_webview, 7);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.row_downloaded_video_item, 8);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.row_video_item, 9);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.row_video_item_admin, 10);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.row_video_item_small, 11);
        AppDataBinderMapper.LAYOUT_IDS.put(R.layout.view_dialog_download_file, 12);
    }
    
    /**
     * Returns a list with one mapper, from the data binding base adapters library, so bindings for
     * its layouts are resolved as well as this app's.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // An unknown layout id gives 0 here, which skips the tag check and the switch and reaches
        // the null return below.
        final int localizedLayoutId = AppDataBinderMapper.LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts in the table, and a null tag fails for all of them,
            // before any case is chosen.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, "layout/<name>_0", and throws
            // IllegalArgumentException with the received tag for any other. For example, index 3
            // with tag "layout/activity_main_0" builds UploadBindingImpl. The default branch is
            // not reached, because the table holds only 1 to 12.
            switch (localizedLayoutId) {
                default: {
                    break;
                }
                case 12: {
                    if ("layout/view_dialog_download_file_0".equals(tag)) {
                        return new DownloadProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dialog_download_file is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/row_video_item_small_0".equals(tag)) {
                        return new ImageTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_video_item_small is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/row_video_item_admin_0".equals(tag)) {
                        return new ApprovalItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_video_item_admin is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/row_video_item_0".equals(tag)) {
                        return new CategoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_video_item is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/row_downloaded_video_item_0".equals(tag)) {
                        return new VideoSharingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_downloaded_video_item is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_video_player_0".equals(tag)) {
                        return new VideoDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_video_list_0".equals(tag)) {
                        return new CategoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        return new SignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new UploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_full_screen_player_0".equals(tag)) {
                        return new VideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_player is invalid. Received: " + tag);
                }
                case 1: {
                    if ("layout/activity_downloaded_videos_0".equals(tag)) {
                        return new VideoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_downloaded_videos is invalid. Received: " + tag);
                }
            }
        }
        // Null signals that this mapper does not know the layout, which leaves it to other
        // mappers.
        return null;
    }
    
    /**
     * The overload for several root views never builds a binding. It returns null for a null or
     * empty array. For a layout in the table it still requires the first view to carry a tag and
     * throws if that tag is null.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (AppDataBinderMapper.LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to a layout resource id. For example,
     * "layout/activity_main_0" gives R.layout.activity_main. A null tag or an unknown tag gives 0.
     */
    @Override
    public int getLayoutId(final String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so a missing key returns 0 rather than throwing
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        // The layouts declare no variables, so the only id is BR._all, 0.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Maps each layout's root tag to its layout resource id.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Held in a nested class, so Java fills this map only the first time getLayoutId reads it,
         * not when AppDataBinderMapper itself loads.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_downloaded_videos_0", R.layout.activity_downloaded_videos);
            sKeys.put("layout/activity_full_screen_player_0", R.layout.activity_full_screen_player);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
            sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/row_downloaded_video_item_0", R.layout.row_downloaded_video_item);
            sKeys.put("layout/row_video_item_0", R.layout.row_video_item);
            sKeys.put("layout/row_video_item_admin_0", R.layout.row_video_item_admin);
            sKeys.put("layout/row_video_item_small_0", R.layout.row_video_item_small);
            sKeys.put("layout/view_dialog_download_file_0", R.layout.view_dialog_download_file);
        }
    }
}
