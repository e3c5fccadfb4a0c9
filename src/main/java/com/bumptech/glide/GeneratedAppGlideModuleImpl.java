package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elnetra.base.glide.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (the build runs no
 * annotation processing): Glide finds this class by name at its start and applies
 * MyAppGlideModule, whose loader reads Firebase Storage references.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One app module per Glide instance; every method below hands on to it.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * Glide passes a context when it builds this class; nothing here uses it.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules declared in the manifest is left to MyAppGlideModule.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded.
        return Collections.emptySet();
    }
}
