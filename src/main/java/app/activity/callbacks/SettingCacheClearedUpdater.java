/*
 * UI-thread step that runs after the cache is cleared. It shows a zero size in the cache item,
 * formatted by the same helper that formats real sizes.
 */
package app.activity.callbacks;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.config.SettingActivity;

/**
 * @see SettingActivity
 */
public final class SettingCacheClearedUpdater implements Runnable {

  private final SettingActivity activity;

  public SettingCacheClearedUpdater(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.itemTV1.setText(CommonUtils.formatFileSize(0.0));
  }
}
