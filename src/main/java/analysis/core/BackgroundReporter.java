/*
 * Ends the timing of the page being left when the app goes to the background, then forces an
 * upload of pending logs. It mirrors the pause handling in ActivityLifecycleTracker but with event
 * code 3. It is shared through one holder instance, which the tracker registers.
 */
package analysis.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import analysis.core.upload.UploadScheduler;
import app.analytics.tracking.ReportTracker;
import app.device.net.DeviceIdUtil;
import analysis.common.log.Logger;
import com.jd.jr.autodata.R;
import com.jd.jr.autodata.qidian.QiDianPageReport;

/**
 * 进入后台时结束当前页面计时并强制上报
 */
public class BackgroundReporter
        implements ActivityLifecycleTracker.BackgroundListener {

    @Override
    public void onBackground(Activity activity) {
        try {
            String pageName = ReportTracker.getPageName(activity, true);
            if(!TextUtils.isEmpty(pageName) && pageName.lastIndexOf("WebFragment") != -1) {
                JsBridge.SingletonHolder.instance.sendToJs("3", false);
            }
            if(pageName.lastIndexOf("WebFragment") != -1) {
                QiDianPageReport.getInstance().reportPageTimeData(activity, 3, "WEB",DeviceIdUtil.currentTimestamp());
            } else {
                QiDianPageReport.getInstance().exitPage(activity, 3);
                QiDianPageReport.getInstance().reportPageTimeData(
                        activity, 3, pageName);
            }
            View decorView = activity.getWindow().getDecorView();
            if(decorView != null) {
                decorView.setTag(R.id.qidian_page_time, "");
            }
        } catch (Exception ex) {
            QiDianPageReport.getInstance().clearPageEnterTime(activity);
            ex.printStackTrace();
        }
        Logger.instance.v("----APP进入后台 强制上报");
        // Runs even when the timing report throws, so pending logs are pushed on every move to the
        // background.
        UploadScheduler.getInstance().uploadPendingLogs(true);
    }

    /**
     * Private so that SingletonHolder.instance is the only instance.
     */
    private BackgroundReporter(){}

    public static class SingletonHolder {
        public final static BackgroundReporter instance = new BackgroundReporter();
    }
}
