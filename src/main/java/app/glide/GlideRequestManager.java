package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.c.a.h_2;
import g.c.a.i_2;
import g.c.a.o.m_2;
import g.c.a.r.e_2;

/**
 * Request manager that creates {@link GlideRequestBuilder} requests and wraps default options in {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends i_2 {

    public GlideRequestManager(g.c.a.c_2 glide, g.c.a.o.h_2 lifecycle, m_2 treeNode, Context androidContext) {
        super(glide, lifecycle, treeNode, androidContext);
    }

    @Override
    public void n(e_2 defaultOptions) {
        if (!(defaultOptions instanceof GlideRequestOptions)) {
            defaultOptions = (new GlideRequestOptions()).a(defaultOptions);
        }
        super.n(defaultOptions);
    }

    @Override
    public h_2 i(Class clazz) {
        // Every request type goes through here, so all builders are GlideRequestBuilder.
        return new GlideRequestBuilder<>(h, this, clazz, i);
    }

    @Override
    public h_2 j() {
        // Bitmap requests get the i_2.s options applied on top.
        return (GlideRequestBuilder) i(Bitmap.class).G_2(i_2.s);
    }

    public h_2 p() {
        return (GlideRequestBuilder) i(Drawable.class);
    }

}
