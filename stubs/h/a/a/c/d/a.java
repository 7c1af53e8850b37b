package h.a.a.c.d;

import android.content.Context;

/**
 * Stand-in under its shrunk name: Hilt's ApplicationContextModule
 * (dagger.hilt.android.internal.modules); a is the application context it provides.
 */
public final class a {
    public final Context a;

    public a(Context applicationContext) {
        this.a = applicationContext;
    }
}
