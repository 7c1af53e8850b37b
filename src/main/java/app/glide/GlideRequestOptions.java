/*
 * Subclasses Glide's RequestOptions so that every option setter returns GlideRequestOptions,
 * letting a chain of settings run without casts at the call site. Each override forwards to the
 * superclass and narrows its result, and GlideRequestManager converts any default options it is
 * given into this type. The class is final, so no subclass can widen these return types again.
 */
package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // Applies the given transformation as a required one.
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Controls whether the animation executor pool is used for this load.
     */
    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * After autoClone, later changes are made on a copy, so shared locked defaults stay as they
     * were.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Required transform that scales the image to fill the target and crops the overflow.
     */
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Clone narrows the copy's type, so copying behaves the same whichever entry point is used.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Sets the resource class the load decodes into.
     */
    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    /**
     * Chooses which forms of the resource are written to and read from the disk cache.
     */
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * The resource id names the drawable shown on failure.
     */
    @Override
    public GlideRequestOptions error(int resId) {
        return (GlideRequestOptions) super.error(resId);
    }

    /**
     * Locked options reject direct changes; clone them, or use autoClone, before changing them.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * Target size in pixels, replacing the size the view would give.
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    /**
     * The resource id names the drawable shown while loading.
     */
    @Override
    public GlideRequestOptions placeholder(int resId) {
        return (GlideRequestOptions) super.placeholder(resId);
    }

    /**
     * Orders this load against other pending loads.
     */
    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * The type parameter Y makes the value match the option's type.
     */
    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    /**
     * The key is mixed into cache keys, so a new key makes older cached entries miss.
     */
    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * True skips the memory cache only; disk caching is unaffected.
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Values set in the argument replace matching ones here; settings the argument leaves unset
     * stay as they are.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}
