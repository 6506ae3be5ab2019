/*
 * Handles a user-triggered update check by comparing the server's versionNo with the installed
 * version code. With both at 12, the toast says the app is current. With versionNo 13, the update
 * dialog opens with the force flag, the description and an AppUpdateDownloadCallback that performs
 * the download.
 */
package app.activity.callbacks;

import app.dialog2.DialogUtils;
import app.util.CommonUtils;
import app.stock.optional.ResultCallback;
import app.prefs.StockUtils2;

import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.bean.UpdateBean;

/**
 * @see SettingActivity
 */
public final class SettingUpdateCheckCallback implements ResultCallback {

  private final SettingActivity activity;

  public SettingUpdateCheckCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    UpdateBean bean = (UpdateBean) value;
    if (bean.versionNo <= StockUtils2.getVersionCode(activity.topActivity)) {
      CommonUtils.showToast(activity.topActivity, "已是最新版本");
    } else {
      DialogUtils.showUpdateDialog(
          activity.topActivity,
          bean.isForceUpdate,
          bean.updateDesc,
          new AppUpdateDownloadCallback(activity, bean));
    }
  }
}
