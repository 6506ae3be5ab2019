/*
 * On each connectivity-change broadcast, resets the upload timer delay and the count threshold for
 * the current network type, then asks UploadScheduler to check for pending logs as an untimed
 * upload. Any other action is only logged.
 */
package analysis.core.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import analysis.common.log.Logger;

import analysis.core.LogManager;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.LogPrinter logPrinter = Logger.instance;
        logPrinter.d("----网络变化----" + action);
        if (!TextUtils.isEmpty(action) && action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            UploadScheduler.getInstance().updateUploadDelayByNetwork();// 修改自动上报的计时间隔
            UploadScheduler.getInstance().updateUploadCountByNetwork();// 修改自动上报的数量阈值
            logPrinter.d("----网络变化后time----" + UploadScheduler.getInstance().timer.delayMs);
            logPrinter.d("----网络变化后num----" + LogManager.uploadCountLimit);
            // Passing false means stored events are sent only if their count reaches the new
            // limit; a smaller count above zero waits for the timer.
            UploadScheduler.getInstance().uploadPendingLogs(false);
        }
    }
}
