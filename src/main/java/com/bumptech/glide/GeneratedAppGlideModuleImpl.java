/*
 * Glide's generated entry point for the app module. The lifecycle hooks forward to one
 * MyAppGlideModule instance, no discovered module is excluded, and the request manager factory
 * builds CustomRequestManager objects.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.CustomRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.jd.jt2.lib.utils.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from MyAppGlideModule: Glide loads it by name, and its
 * factory hands out CustomRequestManager, which the app's Glide.with(...) callers cast to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * Glide creates this class by reflection and passes a Context to this constructor.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Options and component registration come from the single MyAppGlideModule created with
        // this object.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide skips none of the modules it finds.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference acts as the factory, so each request manager Glide makes
        // through it is a CustomRequestManager.
        return CustomRequestManager::new;
    }
}
