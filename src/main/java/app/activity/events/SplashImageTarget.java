/*
 * Glide target that receives the splash skin bitmap requested by SkinListConsumer and starts
 * palette generation on it, with BitmapPaletteCallback receiving the result.
 */
package app.activity.events;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.jt2.app.activities.JT2SplashActivity;

public class SplashImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final JT2SplashActivity activity;

    public SplashImageTarget(final JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull final Object resource, @Nullable final com.bumptech.glide.request.transition.Transition transition) {
        // The resource must be a Bitmap. generate with a listener builds the palette off the
        // calling thread and delivers it to the callback later.
        final var paletteBuilder = new androidx.palette.graphics.Palette.Builder((Bitmap) resource);
        paletteBuilder.generate(new BitmapPaletteCallback(this));
    }
}
