/*
 * Extends Glide's RequestBuilder so that the option calls overridden here return AppRequestBuilder
 * instead of the base type, and callers can keep chaining the subclass. Each override calls the
 * base method and casts the result, which relies on the base returning this object or a copy of
 * the same runtime class. AppRequestManager creates these builders in as(), and sizeMultiplier
 * adds a range check before delegating.
 */
package app.glide.options;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    // Merges the given options into this request. The raw parameter type accepts options of any
    // generic type.
    @Override
    public AppRequestBuilder<TranscodeType> apply(@SuppressWarnings("rawtypes") BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    // Adds to the listeners rather than replacing them, as the base class does; the cast keeps the
    // chain typed.
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    // Accepts any model type Glide has a loader for. The String and Integer overloads are chosen
    // at compile time when the argument has that static type.
    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    // Sets the GIF option through this class's set(), so the returned object is already an
    // AppRequestBuilder and needs no cast.
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    // The range is checked before delegating, so an out-of-range value throws and leaves the
    // request options unchanged.
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Bounds are inclusive: 0 and 1 pass, while 1.5 or -0.1 throw. NaN fails both comparisons
        // and is stored.
        if (sizeMultiplier < 0f || sizeMultiplier > 1f)
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");

        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder) super.error(resourceId);
    }


    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }


    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }


    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }


    // Fixes the load to this pixel size instead of the size the target would report.
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }


    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }


    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    // Stores one typed option value; dontAnimate goes through here with
    // GifOptions.DISABLE_ANIMATION and TRUE.
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    // The key becomes part of the cache key, so a different key makes Glide load again instead of
    // reusing a cached result.
    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (AppRequestBuilder) super.useAnimationPool(useAnimationPool);
    }
}
