/*
 * A Glide RequestManager subclass whose builders are ImageRequestBuilder instances. as() creates
 * an ImageRequestBuilder directly, and the asBitmap, asDrawable and load overloads cast what they
 * get back to that type. Each load overload starts from asDrawable() and then sets its model on
 * that builder. setRequestOptions wraps any options that are not AppRequestOptions before storing
 * them, and applyDefaultRequestOptions routes through it under a lock on this manager.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public class CustomRequestManager extends com.bumptech.glide.RequestManager {
    public CustomRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
        // Every builder this manager hands out should start here, built from the manager's glide
        // and context fields and tied to this manager.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder asBitmap() {
        // The cast holds only if super.asBitmap() builds its result through as() above; otherwise
        // it throws ClassCastException.
        return (ImageRequestBuilder) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        // Same rule as asBitmap: every load overload below relies on this cast succeeding.
        return (ImageRequestBuilder) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Bitmap resourceBitmap) {
        // Starts from asDrawable() and applies the bitmap, so the result carries whatever asDrawable() sets up.
        return (ImageRequestBuilder) asDrawable().load(resourceBitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Drawable drawable) {
        // Same pattern as the Bitmap overload: the model is set on a fresh drawable builder and
        // the result is cast.
        return (ImageRequestBuilder) asDrawable().load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Uri uri) {
        com.bumptech.glide.RequestBuilder builder = asDrawable();
        // The value returned by load is not used; the same builder is returned.
        builder.load(uri);
        return (ImageRequestBuilder) builder;
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder) asDrawable().load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
        // Like the Uri overload, load is called for its effect on the builder, and that builder
        // itself is returned.
        com.bumptech.glide.RequestBuilder builder = asDrawable();
        builder.load(model);
        return (ImageRequestBuilder) builder;
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable String string) {
        // Same pattern for string models, for example a URL or a file path.
        com.bumptech.glide.RequestBuilder builder = asDrawable();
        builder.load(string);
        return (ImageRequestBuilder) builder;
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options are stored only as AppRequestOptions. Any other options object is wrapped
        // through apply first.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A plain RequestOptions, such as one passed to applyDefaultRequestOptions, has its
            // settings applied onto a fresh AppRequestOptions.
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestManager applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Locks on this, so setRequestOptions cannot interleave with other blocks synchronized on this manager.
        // Returns this for chaining.
        synchronized (this) {
            // Goes through the overridden setRequestOptions, so defaults passed here get the same
            // conversion.
            setRequestOptions(options);
            return this;
        }
    }
}
