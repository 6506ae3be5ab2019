package app.activity.events;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.JT2SplashActivity;

public class SplashImageSizeTarget extends c.d.a.q.j.i_2 {
    public final JT2SplashActivity activity;
    public final int maxHeight;
    public final ImageView imageView;

    public SplashImageSizeTarget(final JT2SplashActivity activity, final int maxHeight, final ImageView imageView) {
        this.activity = activity;
        this.maxHeight = maxHeight;
        this.imageView = imageView;
    }

    @Override
    public void b(@NonNull final Object resource, @Nullable final c.d.a.q.k.b transition) {
        final var bitmap = (Bitmap) resource;
        final int screenWidth = CommonUtils.getScreenWidth(activity);
        final var scaledHeight = screenWidth * bitmap.getHeight() / (bitmap.getWidth() * 1.0f);
        final var params = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((scaledHeight > maxHeight) ? maxHeight : scaledHeight));
        imageView.setLayoutParams(params);
        c.d.a.c_2.f(activity.getApplicationContext())
                .n(bitmap)
                .M(imageView);
    }
}
