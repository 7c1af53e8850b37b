package app.dorneno.tracker.presentation.utilities.glide;

import android.content.Context;


import g.c.a.c_2;
import g.c.a.g_2;
import g.c.a.p.a;

import java.io.InputStream;

import m.q.b.i_2;

import n.z;

/**
 * Registers a Glide network loader backed by an OkHttp client.
 */
public final class AppGlideModule extends a {

    /**
     * Replaces Glide's default network fetching with an OkHttp client built from a default
     * builder.
     */
    @Override
    public void b(Context context, c_2 glide, g_2 registry) {
        i_2.f(context, "context");
        i_2.f(glide, "glide");
        i_2.f(registry, "registry");
        z.b builder = new z.b();
        z client = new z(builder);
        i_2.b(client, "OkHttpClient(builder)");
        // Handles g_2 model loads as InputStreams through the OkHttp client.
        registry.i(g.c.a.n.v.g_2.class, InputStream.class, new g.c.a.m.a.c_2.a(client));
    }
}
