package app.glide;

import android.content.Context;

import g.c.a.f_2;
import g.c.a.h_2;
import g.c.a.i_2;
import g.c.a.n.m_2;
import g.c.a.n.n_2;
import g.c.a.n.s;
import g.c.a.n.u.k_2;
import g.c.a.n.w.c.l_2;
import g.c.a.r.d_2;

import java.util.ArrayList;

/**
 * Request builder whose chained calls return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends h_2<TranscodeType> implements Cloneable {
    /**
     * Overrides only narrow the return type to this builder. Behaviour stays with h_2 unless
     * noted.
     */
    @Override
    public g.c.a.r.a A(s transformation) {
        return (GlideRequestBuilder) B(transformation, true);
    }

    @Override
    public g.c.a.r.a E(boolean flag) {
        return (GlideRequestBuilder) super.E(flag);
    }

    @Override
    public h_2 F(d_2 listener) {
        // A null listener is ignored. The list is created on the first listener, and later calls
        // append to it instead of replacing it.
        if (listener != null) {
            if (N == null) {
                N = new ArrayList<>();
            }
            N.add(listener);
        }
        return this;
    }

    @Override
    public h_2 G_2(g.c.a.r.a options) {
        return (GlideRequestBuilder) super.G_2(options);
    }

    @Override
    public h_2 K(Object model) {
        // Stores the model and sets P. No copy is made, so this builder itself changes.
        M = model;
        P = true;
        return this;
    }

    @Override
    public g.c.a.r.a a(g.c.a.r.a options) {
        // Routes a through G_2, so both names apply options the same way.
        return (GlideRequestBuilder) super.G_2(options);
    }

    @Override
    public g.c.a.r.a f(Class resourceClass) {
        return (GlideRequestBuilder) super.f(resourceClass);
    }

    @Override
    public g.c.a.r.a h(k_2 strategy) {
        return (GlideRequestBuilder) super.h(strategy);
    }

    @Override
    public g.c.a.r.a i(l_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.i(downsampleStrategy);
    }

    @Override
    public g.c.a.r.a j(int resId) {
        return (GlideRequestBuilder) super.j(resId);
    }

    @Override
    public g.c.a.r.a p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public g.c.a.r.a q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public g.c.a.r.a r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public g.c.a.r.a t(int width, int height) {
        return (GlideRequestBuilder) super.t(width, height);
    }

    @Override
    public g.c.a.r.a u(int resId) {
        return (GlideRequestBuilder) super.u(resId);
    }

    @Override
    public g.c.a.r.a v(f_2 priority) {
        return (GlideRequestBuilder) super.v(priority);
    }

    @Override
    public g.c.a.r.a x(n_2 option, Object value) {
        return (GlideRequestBuilder) super.x(option, value);
    }

    @Override
    public g.c.a.r.a y(m_2 key) {
        return (GlideRequestBuilder) super.y(key);
    }

    @Override
    public g.c.a.r.a z(boolean flag) {
        return (GlideRequestBuilder) super.z(flag);
    }

    /**
     * Arguments are passed to h_2 unchanged.
     */
    public GlideRequestBuilder(g.c.a.c_2 glide, i_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public g.c.a.r.a d_5() {
        // Delegates to clone, so both copy paths return a GlideRequestBuilder.
        return clone();
    }
}
