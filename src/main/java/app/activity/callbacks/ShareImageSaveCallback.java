/*
 * Saves the bundled share image to the gallery when the callback reports index 2. Every other
 * index is ignored.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import app.net.StringHelper;
import app.util.CommonUtils;
import app.stock.optional.ResultCallback;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.config.ShareActivity;

/**
 * @see ShareActivity
 */
public final class ShareImageSaveCallback implements ResultCallback {

  private final ShareActivity activity;

  public ShareImageSaveCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    @SuppressWarnings("unused") String result = (String) value;
    if (index == 2) {
      Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.share_imgpro_new);
      // The image is decoded from a mipmap resource and inserted through MediaStore. Its title is
      // title- plus the current milliseconds, so repeated saves get distinct titles.
      MediaStore.Images.Media.insertImage(
          activity.getContentResolver(),
          bmp,
          StringHelper.startBuilder("title-").append(System.currentTimeMillis()).toString(),
          "description");
      // A media-scan broadcast for a fixed sdcard folder goes out before the success toast.
      activity.sendBroadcast(
          new Intent(
              Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
              Uri.parse("file:///sdcard/namecard/")));
      CommonUtils.showToast(activity.topActivity, "保存成功");
    }
  }
}
