/*
 * Handles the answer to an update prompt. On begin it queues the package at bean.updateAddr with
 * the system DownloadManager, or shows a failure toast for a non-HTTP address. Both begin and end
 * then call the activity's loadLuckyDraw.
 */
package app.activity.events;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import app.stock.optional.ActionCallback;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.UpdateBean;

public class UpdateDownloadAction implements ActionCallback {
    public final MainActivity activity;
    public final UpdateBean bean;

    public UpdateDownloadAction(final MainActivity activity, final UpdateBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onBegin() {
        if (bean.updateAddr.startsWith("http://") || bean.updateAddr.startsWith("https://")) {
            CommonUtils.showToast(activity.context, "\u5b89\u88c5\u5305\u4e0b\u8f7d\u4e2d...");// 安装包下载中...
            final String appName = activity.getString(R.string.app_name);
            final Context context = activity.context;
            final String description = app.net.StringHelper.concatStrings(appName, "\u4e0b\u8f7d\u4e2d...");// 下载中...
            final var an = appName;
            final var dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later, the VM policy is replaced by one built from an empty
                // builder, which enables no checks.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.updateAddr));
            // The download may use mobile data or Wi-Fi, but the roaming setting below forbids it
            // while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setTitle(an);
            request.setDescription(description);
            // setRequiresDeviceIdle and setRequiresCharging exist only from API 24, hence this
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                request.setRequiresDeviceIdle(false);
                request.setRequiresCharging(false);
            }
            request.setAllowedOverRoaming(false);
            request.setMimeType("application/vnd.android.package-archive");

            // The file is saved as update.apk in the app's own external Downloads directory, and
            // its notification stays visible during the download and after it completes.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            dm.enqueue(request);
        } else {
            CommonUtils.showToast(activity.context, "\u66f4\u65b0\u5931\u8d25");// 更新失败
        }
        // loadLuckyDraw runs whether or not a download was queued.
        activity.loadLuckyDraw();
    }

    @Override
    public void onEnd() {
        activity.loadLuckyDraw();
    }
}
