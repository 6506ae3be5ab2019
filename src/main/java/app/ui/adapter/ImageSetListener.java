package app.ui.adapter;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

/**
 * Receives image info and, when present, passes its width and height to the photo view.
 */
public class ImageSetListener extends c.e.f.c.d {
    public final r.c.a.g photoView;

    public ImageSetListener(PictureBrowseAdapter adapter, r.c.a.g bigImage) {
        this.photoView = bigImage;
    }

    @Override
    public void b(String id, @Nullable Object info, @Nullable Animatable animatable) {
        c.e.h.i.d imageInfo = (c.e.h.i.d) info;
        // A null info leaves the photo view untouched.
        if (imageInfo != null) {
            photoView.d(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
