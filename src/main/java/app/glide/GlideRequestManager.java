/*
 * Extends Glide's RequestManager so that the requests it starts are GlideRequestBuilder instances
 * and its stored default options are GlideRequestOptions. as() is the single point where builders
 * are created: asDrawable calls it directly and asBitmap reaches it through the superclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link GlideRequestBuilder} requests and wraps default options in {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context androidContext) {
        super(glide, lifecycle, treeNode, androidContext);
    }

    @Override
    public void setRequestOptions(RequestOptions defaultOptions) {
        // Options of any other type are merged into a fresh GlideRequestOptions by apply, so
        // either branch stores the subclass; an instance already of this type is passed through
        // unchanged.
        if (!(defaultOptions instanceof GlideRequestOptions)) {
            defaultOptions = (new GlideRequestOptions()).apply(defaultOptions);
        }
        super.setRequestOptions(defaultOptions);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> clazz) {
        // Each builder receives this manager, which ties its loads to this manager's lifecycle.
        return new GlideRequestBuilder<>(glide, this, clazz, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // Bitmap requests get the bitmap decode options applied on top.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * Drawable is the result type for this entry point.
     */
    public GlideRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

}
