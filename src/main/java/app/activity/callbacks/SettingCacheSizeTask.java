/*
 * Measures the external cache directory plus the image disk cache directory and posts the total to
 * the UI thread through SettingCacheSizeUpdater. If measuring throws, the exception is printed and
 * no update is posted.
 */
package app.activity.callbacks;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.config.SettingActivity;

import java.io.File;

/**
 * @see SettingActivity
 */
public final class SettingCacheSizeTask implements Runnable {

  private final SettingActivity activity;

  public SettingCacheSizeTask(SettingActivity activity) {
    this.activity = activity;
  }

  @Nullable
  private static File getDefaultDiskCacheDir(Context context) {
    final File cacheDir = context.getCacheDir();
    if (cacheDir != null) {
      File glideCacheDir = new File(cacheDir, "image_manager_disk_cache");
      // mkdirs also returns false when the folder already exists, so the exists and isDirectory
      // checks decide the result.
      if (!glideCacheDir.mkdirs() && (!glideCacheDir.exists() || !glideCacheDir.isDirectory())) {
        return null;
      }
      return glideCacheDir;
    }
    if (Log.isLoggable("Glide", Log.ERROR)) {
      Log.e("Glide", "default disk cache dir is null");
    }
    return null;
  }

  @Override
  public final void run() {
    File externalCacheDir = activity.getExternalCacheDir();
    File internalCacheDir = getDefaultDiskCacheDir(activity.topActivity);
    try {
      long externalCacheSize = CommonUtils.getDirSize(externalCacheDir);
      long internalCacheSize = CommonUtils.getDirSize(internalCacheDir);
      activity.runOnUiThread(
          new SettingCacheSizeUpdater(activity, externalCacheSize, internalCacheSize));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
