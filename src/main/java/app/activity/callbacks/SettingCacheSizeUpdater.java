/*
 * Shows the combined cache size on the UI thread. For example, 1048576 external bytes plus 524288
 * internal bytes gives 1572864, which formatFileSize turns into the cache item's text.
 */
package app.activity.callbacks;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.config.SettingActivity;

/**
 * @see SettingActivity
 */
public final class SettingCacheSizeUpdater implements Runnable {

  private final SettingActivity activity;
  private final long externalCacheSize;
  private final long internalCacheSize;

  public SettingCacheSizeUpdater(
      SettingActivity activity, long externalCacheSize, long internalCacheSize) {
    this.activity = activity;
    this.externalCacheSize = externalCacheSize;
    this.internalCacheSize = internalCacheSize;
  }

  @Override
  public final void run() {
    long cacheSize = externalCacheSize + internalCacheSize;
    activity.itemTV1.setText(CommonUtils.formatFileSize(cacheSize));
  }
}
