/*
 * A RequestBuilder subclass whose overrides each forward to Glide's own implementation and cast
 * the result back to ImageRequestBuilder. This lets options, model and listener calls chain on
 * this builder type. It holds no state of its own; everything lives in the inherited builder and
 * options. The casts rely on the superclass returning this builder or a copy of it. thumbnail and
 * listener skip the cast by returning this directly. Only applyOptions and clone declare
 * ImageRequestBuilder itself as their return type, so only they give callers that type without a
 * further cast.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extends the raw RequestBuilder, so the transcode type is checked only at runtime. TranscodeType
 * appears only in the return types of applyOptions and clone.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    /**
     * All arguments pass unchanged to Glide's constructor. transcodeClass fixes the resource type
     * the finished request yields.
     */
    public ImageRequestBuilder(@NonNull Glide glide,
                               @NonNull RequestManager requestManager,
                               @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull BaseRequestOptions baseRequestOptions) {
        // Merges the given options into this request's options. Settings made explicitly in the
        // argument win over those already here.
        return (ImageRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    /**
     * The superclass result is dropped and this builder returned, so the chain always continues on
     * the same object.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder) super.load(drawable);
    }

    /**
     * Several transformations given together are applied in array order, each one working on the
     * previous one's output.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull Transformation[] transformations) {
        return (ImageRequestBuilder) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder listener(@Nullable RequestListener requestListener) {
        // Like thumbnail, this returns this rather than the superclass result.
        super.listener(requestListener);
        return this;
    }

    /**
     * Performs the same merge as apply, but is declared to return ImageRequestBuilder, so callers
     * keep the subclass type without casting.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> other) {
        return (ImageRequestBuilder) super.apply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With flag true, a request whose image is not already cached fails instead of fetching it
        // from its source.
        return (ImageRequestBuilder) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        // The copy keeps the subclass type, and option changes on it leave this builder untouched.
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions error(@DrawableRes int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions fallback(@DrawableRes int resourceId) {
        return (ImageRequestBuilder) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int size) {
        // A single size goes through this class's two-argument override, so size 300 becomes
        // override(300, 300).
        return (ImageRequestBuilder) override(size, size);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object o) {
        return (ImageRequestBuilder) super.set(option, o);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache keys, so a different signature forces a fresh load
        // instead of a cached hit.
        return (ImageRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation limits the multiplier to 0..1. For example, 0.5 requests half the target
        // width and height.
        return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }
}
