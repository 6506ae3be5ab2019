/*
 * Narrows Glide's RequestOptions so that chained builder calls return AppRequestOptions instead of
 * the base type, and callers can keep chaining without casting. Each override calls the
 * RequestOptions implementation and casts its result. The cast holds because Glide's builder
 * methods return either this object or, when auto-cloning, a copy made by clone, and both have
 * this subclass as their runtime class. Options are set through chained calls and can then be
 * frozen with lock, or with autoClone so that later changes go to copies.
 */
package app.util;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Same as apply, but typed as AppRequestOptions for callers.
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Copies each option that is set on the argument onto this object, while options the argument
     * leaves unset keep their current values here, so the order in which several sources are
     * applied decides which value wins.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Enables auto-cloning and locks this object, so later builder calls on it return changed
     * copies and leave this instance as it is.
     */
    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    /**
     * Glide's clone copies the option and transformation maps, and the copy starts unlocked, so it
     * can be changed even when this instance is locked.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    /**
     * After locking, further builder calls on this instance throw unless autoClone has been
     * enabled.
     */
    @Override
    @NonNull
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * The optional variants apply the transformation only to resource types that support it and
     * skip the others without failing.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    /**
     * Fixes the decoded size in pixels, which Glide then uses in place of the measured size of the
     * target view.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    /**
     * With true, the load fails instead of fetching from the source when no cached copy exists.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull com.bumptech.glide.load.Key option) {
        return (AppRequestOptions) super.signature(option);
    }

    /**
     * Glide rejects values outside 0 to 1; for example, 0.5 with a 200x100 target loads at 100x50.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

}
