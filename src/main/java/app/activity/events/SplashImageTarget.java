package app.activity.events;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.jt2.app.activities.JT2SplashActivity;

public class SplashImageTarget extends c.d.a.q.j.i_2 {
    public final JT2SplashActivity activity;

    public SplashImageTarget(final JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull final Object resource, @Nullable final c.d.a.q.k.b transition) {
        final var paletteBuilder = new j.n.a.b.b_2((Bitmap) resource);
        new j.n.a.c_2(paletteBuilder, new BitmapPaletteCallback(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{paletteBuilder.a});
    }
}
