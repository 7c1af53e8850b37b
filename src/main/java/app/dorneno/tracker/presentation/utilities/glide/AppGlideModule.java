/*
 * Glide module that replaces Glide's default network fetching with an OkHttp-backed loader when
 * Glide registers its components.
 */
package app.dorneno.tracker.presentation.utilities.glide;

import android.content.Context;


import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Registers a Glide network loader backed by an OkHttp client.
 */
@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        // A default client with no added interceptors or timeouts. Any settings added to this
        // builder apply to every Glide image request made through GlideUrl.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.build();
        Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient(builder)");
        // Handles GlideUrl model loads as InputStreams through the OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
