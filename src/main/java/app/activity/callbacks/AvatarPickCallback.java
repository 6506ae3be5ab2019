/*
 * Prepares the shared ImagePicker for a single square avatar crop and opens it, or first shows a
 * permission explanation for the user to accept. Index 0 takes the camera path, which needs both
 * storage and camera permission. Any other index needs only storage permission.
 */
package app.activity.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;

import app.dialog2.DialogUtils;
import app.stock.optional.ResultCallback;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

/**
 * @see PersonInfoActivity
 */
public final class AvatarPickCallback implements ResultCallback {

  private final PersonInfoActivity activity;

  public AvatarPickCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    @SuppressWarnings("unused") String result = (String) value;

    // Image picker setup: no crop, rectangle style, 600 x 600 px
    ImagePicker picker = ImagePicker.getInstance();
    // ImagePicker is a singleton, so these settings persist into every later use of it until they
    // are changed again.
    picker.multiMode = false;
    picker.crop = true;
    picker.style = CropImageView.Style.RECTANGLE;
    picker.focusWidth = 600;
    picker.focusHeight = 600;
    picker.outPutX = 600;
    picker.outPutY = 600;

    if (activity.topActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      // When the picker opens directly, every nonzero index becomes code 1. The dialog path
      // instead passes the raw index on as the code.
      if (index != 0) {
        activity.openImagePicker(1);
      } else {
        if (activity.topActivity.checkSelfPermission(Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
          activity.openImagePicker(0);
        } else {
          // If the user agrees, PersonInfoPermissionCallback opens the picker with the index as
          // its request code.
          DialogUtils.showConfirmDialog(
              activity.topActivity,
              activity.topActivity.getResources().getString(R.string.permission_head_img),
              "拒绝",
              "同意",
              new PersonInfoPermissionCallback(activity, index));
        }
      }
    } else {
      DialogUtils.showConfirmDialog(
          activity.topActivity,
          activity.topActivity.getResources().getString(R.string.permission_head_img),
          "拒绝",
          "同意",
          new PersonInfoPermissionCallback(activity, index));
    }
  }
}
