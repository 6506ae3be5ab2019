/*
 * Glide request listener for a PhotoDraweeView. Once the drawable is ready, it passes the image's
 * intrinsic width and height to the view so its zoom works from the real picture size. Both
 * callbacks return false, so Glide still applies the result or error to the target itself.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImageSetListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final PhotoDraweeView photoView;

    public ImageSetListener(PictureBrowseAdapter adapter, PhotoDraweeView bigImage) {
        this.photoView = bigImage;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable imageInfo, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (imageInfo != null) {
            photoView.update(imageInfo.getIntrinsicWidth(), imageInfo.getIntrinsicHeight());
        }
        return false;
    }
}
