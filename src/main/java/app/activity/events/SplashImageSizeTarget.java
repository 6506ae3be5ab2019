/*
 * Glide target for a splash image. It sizes the ImageView to the full screen width with the
 * bitmap's aspect ratio, capped at maxHeight, then loads the bitmap into it.
 */
package app.activity.events;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.JT2SplashActivity;

public class SplashImageSizeTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final JT2SplashActivity activity;
    public final int maxHeight;
    public final ImageView imageView;

    public SplashImageSizeTarget(final JT2SplashActivity activity, final int maxHeight, final ImageView imageView) {
        this.activity = activity;
        this.maxHeight = maxHeight;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull final Object resource, @Nullable final com.bumptech.glide.request.transition.Transition transition) {
        final var bitmap = (Bitmap) resource;
        final int screenWidth = CommonUtils.getScreenWidth(activity);
        // For example, a 750x1334 bitmap on a 1080px-wide screen gives 1080*1334/750 = 1920.96.
        // With maxHeight 1600 the view becomes 1600 tall; with maxHeight 2000 it becomes 1920,
        // because the int cast drops the fraction.
        final var scaledHeight = screenWidth * bitmap.getHeight() / (bitmap.getWidth() * 1.0f);
        final var params = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((scaledHeight > maxHeight) ? maxHeight : scaledHeight));
        imageView.setLayoutParams(params);
        // The bitmap is loaded through the application context rather than the activity.
        com.bumptech.glide.Glide.with(activity.getApplicationContext())
                .load(bitmap)
                .into(imageView);
    }
}
