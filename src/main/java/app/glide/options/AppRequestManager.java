/*
 * Glide RequestManager subclass that makes requests start as AppRequestBuilder. as() builds one
 * directly, and the typed as-methods and loads cast or reuse what it returns. setRequestOptions
 * makes sure the default options the manager holds are AppRequestOptions.
 */
package app.glide.options;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The casts in asBitmap and asDrawable hold only if the base versions create their builder
        // through this method.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Integer resourceId) {
        // Returns AppRequestBuilder with no cast, since asDrawable and
        // AppRequestBuilder.load(Integer) are both declared with that type.
        return asDrawable().load(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        RequestBuilder<Drawable> request = asDrawable();
        // The request itself is cast, not the value load returns. load returns the same object.
        request.load(string);
        return (AppRequestBuilder) request;
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options of another type are wrapped in a new AppRequestOptions, so super.setRequestOptions always
        // receives this type.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }
}
