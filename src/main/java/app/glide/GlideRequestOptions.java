package app.glide;

import g.c.a.f_2;
import g.c.a.n.m_2;
import g.c.a.n.n_2;
import g.c.a.n.s;
import g.c.a.n.u.k_2;
import g.c.a.n.w.c.i_2;
import g.c.a.n.w.c.l_2;
import g.c.a.r.e_2;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends e_2 implements Cloneable {
    /**
     * Each override only narrows the return type to this class so chained calls keep it. Behaviour
     * stays with the superclass.
     */
    @Override
    public g.c.a.r.a A(s transformation) {
        // Passes true as the second argument of B for the given transformation.
        return (GlideRequestOptions) B(transformation, true);
    }

    @Override
    public g.c.a.r.a E(boolean flag) {
        return (GlideRequestOptions) super.E(flag);
    }

    @Override
    public g.c.a.r.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public g.c.a.r.a c() {
        return (GlideRequestOptions) C(l_2.c, new i_2());
    }

    /**
     * Clone goes through d_5, so copying behaves the same whichever entry point is used.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public g.c.a.r.a d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public g.c.a.r.a f(Class resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    public g.c.a.r.a h(k_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public g.c.a.r.a i(l_2 downsampleStrategy) {
        return (GlideRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public g.c.a.r.a j(int resId) {
        return (GlideRequestOptions) super.j(resId);
    }

    @Override
    public g.c.a.r.a m() {
        // Sets the flag on this instance and returns it without a copy, unlike the other
        // overrides.
        A = true;
        return this;
    }

    @Override
    public g.c.a.r.a t(int width, int height) {
        return (GlideRequestOptions) super.t(width, height);
    }

    @Override
    public g.c.a.r.a u(int resId) {
        return (GlideRequestOptions) super.u(resId);
    }

    @Override
    public g.c.a.r.a v(f_2 priority) {
        return (GlideRequestOptions) super.v(priority);
    }

    @Override
    public g.c.a.r.a x(n_2 option, Object value) {
        return (GlideRequestOptions) super.x(option, value);
    }

    @Override
    public g.c.a.r.a y(m_2 key) {
        return (GlideRequestOptions) super.y(key);
    }

    @Override
    public g.c.a.r.a z(boolean flag) {
        return (GlideRequestOptions) super.z(flag);
    }

    @Override
    public GlideRequestOptions a(g.c.a.r.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}
