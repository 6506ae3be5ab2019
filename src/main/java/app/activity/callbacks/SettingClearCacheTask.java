/*
 * Deletes the external cache entries when external storage is mounted, clears the image library's
 * disk cache, then posts SettingCacheClearedUpdater to the UI thread. It must run on a background
 * thread.
 */
package app.activity.callbacks;

import android.content.Context;
import android.os.Environment;

import com.jd.jt2.app.activities.config.SettingActivity;

import java.io.File;

/**
 * @see SettingActivity
 */
public final class SettingClearCacheTask implements Runnable {

  private final SettingActivity activity;
  private final Context context;

  public SettingClearCacheTask(SettingActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public final void run() {
    Context context = this.context;
    Context topActivity = activity.topActivity;
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      File externalCacheDir = topActivity.getExternalCacheDir();
      if (externalCacheDir != null && externalCacheDir.exists()) {
        if (externalCacheDir.isDirectory()) {
          // Only direct children are deleted, and File.delete fails on a non-empty subdirectory,
          // so such folders remain.
          for (File f : externalCacheDir.listFiles()) {
            f.delete();
          }
        }
      }
    }
    // Clear the image disk cache; only allowed off the main thread
    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context);
    // This check runs after Glide.get, so on the main thread the instance is still obtained before
    // the throw. In that case clearDiskCache and the UI update are skipped.
    if (!com.bumptech.glide.util.Util.isOnBackgroundThread()) {
      throw new IllegalArgumentException("You must call this method on a background thread");
    }
    glide.clearDiskCache();
    activity.runOnUiThread(new SettingCacheClearedUpdater(activity));
  }
}
