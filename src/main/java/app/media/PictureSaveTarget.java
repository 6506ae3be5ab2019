/*
 * Glide target that saves a loaded bitmap to the gallery through CommonUtils and reports the
 * result in a toast, closing the adapter's save popup on success.
 */
package app.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.bumptech.glide.request.target.SimpleTarget;

public class PictureSaveTarget extends SimpleTarget {

    public final PictureBrowseView browseView;

    public PictureSaveTarget(PictureBrowseView browseView) {
        super();

        this.browseView = browseView;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        bitmap.getWidth();
        int realHeight = bitmap.getHeight();

        // waterBitmap is null and top is the picture's full height, for example 800 for an
        // 800-pixel-tall image, before both go to mergeBitmaps.
        Bitmap waterBitmap = null;
        int left = 0;
        int top = realHeight - 0;
        Bitmap combinedBitmap = CommonUtils.mergeBitmaps(bitmap, waterBitmap, left, top);
        if (CommonUtils.saveBitmapToGallery(browseView.context, combinedBitmap)) {
            // The adapter's popup may not have been created yet, so only an existing one is
            // dismissed.
            if (browseView.adapter.savePopup != null) {
                browseView.adapter.savePopup.dismiss();
            }
            CommonUtils.showToast(browseView.context, "保存成功");
        } else {
            CommonUtils.showToast(browseView.context, "保存失败");
        }
    }
}
