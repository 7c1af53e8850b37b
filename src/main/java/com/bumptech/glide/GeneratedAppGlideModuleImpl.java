/*
 * Forwards each of Glide's setup hooks to a single AppGlideModule, made when this object is
 * constructed. Its only additions are the OkHttp registration and the request-manager factory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dorneno.tracker.presentation.utilities.glide.AppGlideModule;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule: Glide finds this class by
 * name, applies AppGlideModule (after the OkHttp integration's library module) and builds its
 * RequestManagers as GlideRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Order matters here: the OkHttp module registers first, so AppGlideModule's later
        // registrations can append to its loaders or replace them.
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When this is true, Glide also applies modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory is returned on each call; it holds no state.
        return new GeneratedRequestManagerFactory();
    }
}
