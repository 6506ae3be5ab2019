/*
 * Quiet version check for the settings screen. An equal or older server version shows the
 * up-to-date toast only when isFromMsg is set. A newer version relabels the second item to offer
 * the update and opens nothing.
 */
package app.activity.callbacks;

import app.util.CommonUtils;
import app.stock.optional.ResultCallback;
import app.prefs.StockUtils2;

import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.bean.UpdateBean;

/**
 * @see SettingActivity
 */
public final class SettingVersionCheckCallback implements ResultCallback {

  private final SettingActivity activity;

  public SettingVersionCheckCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    UpdateBean bean = (UpdateBean) value;
    if (bean.versionNo <= StockUtils2.getVersionCode(activity.topActivity)) {
      if (activity.isFromMsg) {
        CommonUtils.showToast(activity.topActivity, "已是最新版本");
      }
    } else {
      activity.itemTV2.setText("更新最新版本");
    }
  }
}
