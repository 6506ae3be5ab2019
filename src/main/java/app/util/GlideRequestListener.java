/*
 * Glide load listener that makes a loaded GIF play through once instead of looping. Both callbacks
 * return false, so Glide still delivers the resource or the error drawable to the target in the
 * usual way.
 */
package app.util;

import androidx.annotation.Nullable;

public final class GlideRequestListener implements com.bumptech.glide.request.RequestListener {

    @Override
    public boolean onLoadFailed(@Nullable final com.bumptech.glide.load.engine.GlideException exception, final Object model, final com.bumptech.glide.request.target.Target target, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource, final Object model, final com.bumptech.glide.request.target.Target target, final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
        // The resource is cast to GifDrawable, and setLoopCount(1) limits playback to a single
        // run.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
        if (drawable != null) {
            drawable.setLoopCount(1);
        }
        return false;
    }

}
