/*
 * Reports the camera permission result with a toast. True shows the granted message and false
 * shows the warning that refusing affects normal use. The value must be a non-null Boolean.
 */
package app.activity.callbacks;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.config.SettingActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * @see SettingActivity
 */
public final class SettingCameraPermissionCallback implements Consumer {

  private final SettingActivity activity;

  public SettingCameraPermissionCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    Boolean result = (Boolean) value;
    if (result) {
      CommonUtils.showToast(activity.topActivity, "相机权限获取成功");
    } else {
      CommonUtils.showToast(activity.topActivity, "拒绝相机权限，将影响正常使用！");
    }
  }
}
