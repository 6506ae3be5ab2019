/*
 * Glide target that, once the image has loaded, passes the bitmap through CommonUtils.mergeBitmaps
 * with no second bitmap and saves the result to the gallery. On success it dismisses the owning
 * popup and shows a toast; on failure it only shows a toast.
 */
package app.dialog2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

public class ImageSaveTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final PictorialPopupWindow popup;

    public ImageSaveTarget(PictorialPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // The cast needs the request to deliver a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap imageBitmap = (Bitmap) resource;
        int width = imageBitmap.getWidth();
        int height = imageBitmap.getHeight();
        String tag = PictorialPopupWindow.TAG;
        String logTag = PictorialPopupWindow.TAG;
        Bitmap shareBitmap = CommonUtils.mergeBitmaps(imageBitmap, null, 0, height);
        if (CommonUtils.saveBitmapToGallery(popup.context, shareBitmap)) {
            popup.dismiss();
            CommonUtils.showToast(popup.context, "保存成功");
        } else {
            CommonUtils.showToast(popup.context, "保存失败");
        }
    }
}
