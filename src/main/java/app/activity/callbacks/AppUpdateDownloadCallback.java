/*
 * Starts the download of a new app package through the system DownloadManager when the update
 * dialog's action begins. SettingUpdateCheckCallback builds it with the UpdateBean it checked.
 * onBegin checks the address scheme, builds one Request and enqueues it, while onEnd does nothing.
 */
package app.activity.callbacks;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import app.net.StringHelper;
import app.util.CommonUtils;
import app.stock.optional.ActionCallback;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.bean.UpdateBean;

/**
 * @see SettingActivity
 */
public class AppUpdateDownloadCallback implements ActionCallback {

  private final UpdateBean updateBean;
  private final SettingActivity activity;

  public AppUpdateDownloadCallback(SettingActivity activity, UpdateBean updateBean) {
    this.activity = activity;
    this.updateBean = updateBean;
  }

  @Override
  public void onBegin() {
    if (updateBean.updateAddr.startsWith("http://")
        || updateBean.updateAddr.startsWith("https://")) {
      CommonUtils.showToast(activity.topActivity, "安装包下载中...");
      String appName = activity.getString(R.string.app_name);
      Context context = activity.topActivity;
      String downloadUrl = updateBean.updateAddr;
      String description = StringHelper.concatStrings(appName, "下载中...");

      DownloadManager manager =
          (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // On Android 7.0 and later this replaces the process-wide VM policy with one built with no
        // detections enabled.
        StrictMode.setVmPolicy(
            new StrictMode.VmPolicy.Builder().build());
      }
      Request request = new Request(Uri.parse(downloadUrl));
      request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
      request.setTitle(appName);
      request.setDescription(description);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // These two setters exist only from API 24, hence the version guard. With both false, the
        // download may run while the device is in use and not charging.
        request.setRequiresDeviceIdle(false);
        request.setRequiresCharging(false);
      }
      request.setAllowedOverRoaming(false);
      request.setMimeType("application/vnd.android.package-archive");
      // The file is saved as update.apk in the app-specific external Download directory, so every
      // download targets the same file name.
      request.setDestinationInExternalFilesDir(
          context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
      request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
      manager.enqueue(request);
    } else {
      CommonUtils.showToast(activity.topActivity, "更新失败");
    }
  }

  @Override
  public void onEnd() {}
}
