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

/**
 * Every builder this manager hands out is cast to ImageRequestBuilder. A builder of any other type
 * throws ClassCastException.
 */
public class CustomRequestManager extends c.d.a.i_2 {
    public CustomRequestManager(@NonNull c.d.a.c_2 glide, @NonNull c.d.a.n.h_2 lifecycle, @NonNull c.d.a.n.l_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.h_2 d(@NonNull Class resourceClass) {
        // Creates ImageRequestBuilder rather than the base builder type.
        return new ImageRequestBuilder<>(c_4, this, resourceClass, d);
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 g() {
        return (ImageRequestBuilder) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 n(@Nullable Bitmap resourceBitmap) {
        // Starts from l() and applies the bitmap, so the result carries whatever l() sets up.
        return (ImageRequestBuilder) l().N(resourceBitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 o(@Nullable Drawable drawable) {
        return (ImageRequestBuilder) l().O(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 p(@Nullable Uri uri) {
        c.d.a.h_2 builder = l();
        // The value returned by P is not used; the same builder is returned.
        builder.P(uri);
        return (ImageRequestBuilder) builder;
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 q(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder) l().Q(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 r(@Nullable Object model) {
        c.d.a.h_2 builder = l();
        builder.R(model);
        return (ImageRequestBuilder) builder;
    }

    @NonNull
    @CheckResult
    @Override
    public c.d.a.h_2 s(@Nullable String string) {
        c.d.a.h_2 builder = l();
        builder.X(string);
        return (ImageRequestBuilder) builder;
    }

    @Override
    public void w(@NonNull c.d.a.q.f options) {
        // Options are stored only as AppRequestOptions. Any other options object is wrapped
        // through H first.
        if (options instanceof AppRequestOptions) {
            super.w(options);
        } else {
            super.w(new AppRequestOptions().H(options));
        }
    }

    @NonNull
    @Override
    public c.d.a.i_2 v(@NonNull c.d.a.q.f options) {
        // Locks on this, so w cannot interleave with other blocks synchronized on this manager.
        // Returns this for chaining.
        synchronized (this) {
            w(options);
            return this;
        }
    }
}
