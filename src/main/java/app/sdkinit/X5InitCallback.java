/*
 * Logs QbSdk core and view initialization results, only when LogUtils.DEBUG is set. The holder
 * passed to the constructor is ignored.
 */
package app.sdkinit;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 内核初始化回调：仅在调试模式下输出初始化结果日志。
 */
public class X5InitCallback implements QbSdk.PreInitCallback {
    public X5InitCallback(SdkConfigHolder configHolder) { }

    @Override
    public void onCoreInitFinished() {
        if (LogUtils.DEBUG){
            LogUtils.e("Application", "X5浏览器");
        }
    }

    /**
     * b is the result flag QbSdk passes for view initialization, appended to the log text.
     */
    @Override
    public void onViewInitFinished(boolean b) {
        if (LogUtils.DEBUG){
            LogUtils.e("Application", "X5浏览器成功" + b);
        }
    }
}
