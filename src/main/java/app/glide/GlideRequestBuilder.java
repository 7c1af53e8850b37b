/*
 * Subclasses Glide's RequestBuilder so that chained option, model and listener calls keep this
 * subclass type instead of the base type. Each override forwards to the superclass and casts its
 * result, so every cast succeeds only while the superclass hands back this builder or a clone of
 * it. GlideRequestManager is where these builders are created, and clone is narrowed as well so a
 * copied builder keeps chaining through these overrides.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

/**
 * Request builder whose chained calls return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Overrides only narrow the return type to this builder. Behaviour stays with RequestBuilder unless
     * noted.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The transformation works on Bitmap resources; the raw cast drops the generic parameter,
        // so TranscodeType is kept only by the declared return type.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    /**
     * Adds to the builder's listener list rather than replacing earlier listeners, so several
     * listeners can be chained.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    /**
     * Merges the argument into this builder's options; values set in the argument replace matching
     * ones already here.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Stores the model. No copy is made, so this builder itself changes.
        return (GlideRequestBuilder) super.load(model);
    }

    /**
     * The class given here is the resource type the load decodes into before transcoding.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Controls how the source image is scaled down while decoding.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * The resource id names the drawable shown when the load fails.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> error(int resId) {
        return (GlideRequestBuilder) super.error(resId);
    }

    /**
     * Optional transforms are used only where the resource type supports them and are skipped
     * otherwise instead of failing the request.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Width and height are target sizes in pixels that replace the size taken from the target
     * view.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    /**
     * The resource id names the drawable shown while the load is in progress.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resId) {
        return (GlideRequestBuilder) super.placeholder(resId);
    }

    /**
     * Sets this load's ordering relative to other pending loads.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    /**
     * The shared type parameter Y ties each option to a value of its own type at compile time.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    /**
     * The key becomes part of the cache keys, so changing it makes earlier cached results miss.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    /**
     * True bypasses the memory cache only; disk caching still follows the disk cache strategy.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequestBuilder) super.skipMemoryCache(flag);
    }

    /**
     * Arguments are passed to RequestBuilder unchanged.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // transcodeClass fixes the type the finished request delivers, such as Drawable or Bitmap.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The narrowed copy can go on chaining these overrides without a cast at the call site.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }
}
