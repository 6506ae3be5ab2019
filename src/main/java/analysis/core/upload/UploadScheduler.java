/*
 * Decides when buffered analytics events are written to a file and sent, based on network type, an
 * event count and a repeating timer. The constructor sets up a timer callback that runs
 * uploadPendingLogs(true), and network changes adjust the timer delay and
 * LogManager.uploadCountLimit. uploadPendingLogs posts its work to the LogManager thread. There it
 * uploads when the count or the timer calls for it, then retries up to three failed files; when
 * offline it only writes a large cache to disk. saveAndUpload writes the cache to a
 * millisecond-named file in the log folder and then asks ReportManager to send that file.
 */
package analysis.core.upload;

import android.text.TextUtils;

import com.jd.jr.autodata.api.QidianAnalysis;

import app.prefs.StockUtils2;

import app.analytics.tracking.ReportTracker;

import app.tracking.report.ReportManager;

import app.device.net.NetworkType;

import analysis.core.LogManager;

import analysis.common.log.Logger;

import java.util.NoSuchElementException;

public class UploadScheduler {


    //内部类
    public UploadTimerHandler.TimerCallback timerCallback;
    public UploadTimerHandler timer;
    public ReportManager uploader;

    //弱网下，x毫秒开启定时器
    public static long slowNetworkDelayMs = 30*1000L;
    //4G网下，x毫秒开启定时器
    public static long fourGDelayMs = 20*1000L;
    //wifi 网下，x毫秒开启定时器
    public static long wifiDelayMs = 10*1000L;

    //弱网下，定时器，达到x条，自动上传
    public static int slowNetworkUploadCount = 5;
    //4G下，达到x条，自动上传
    public static int fourGUploadCount = 10;
    //wifi下，达到x条，自动上传
    public static int wifiUploadCount = 10;
    /**
     * Created on the first getInstance call; the timer and the uploader are set up at that point.
     */
    public static UploadScheduler instance = null;

    //获取UploadScheduler的实例对象的入口
    public static UploadScheduler getInstance() {
        if (instance == null) {
            instance = new UploadScheduler();
        }
        return instance;
    }

    public UploadScheduler() {
        timerCallback = new UploadTimerHandler.TimerCallback() {
            @Override
            public void onTimeCome() {
                Logger.instance.d("-------计时器触发上报------");
                uploadPendingLogs(true);
            }
        };
        // The timer is a Handler built without a looper argument, so it binds to the looper of the
        // thread that first calls getInstance.
        if (timer == null) timer = new UploadTimerHandler(timerCallback);
        uploader = ReportManager.getInstance();
    }

    /**
     * 将缓存的采集数据写入文件并上报
     */
    public static void saveAndUpload(UploadScheduler instance) {
        // The file name is the current epoch time in milliseconds, which is the name format
        // LogFileFilter later accepts.
        String fileName = LogManager.uelogDir + "/" + System.currentTimeMillis();
        // The cache is written to the file before the path goes to the uploader, so the uploader
        // always reads a file that already exists.
        StockUtils2.saveTextToFile(fileName, ReportTracker.SingletonHolder.INSTANCE.readAndClearCache());
        instance.uploader.reportFile(fileName);
    }

    /**
     * 根据网络状态修改 延时上传时间
     */
    public void updateUploadDelayByNetwork() {
        NetworkType networkType = StockUtils2.getNetworkType(QidianAnalysis.getContext());
        // 2G and 3G share the slow delay of 30 s and 4G gets 20 s; any other type, including
        // Wi-Fi, unknown or disconnected, falls through to 10 s.
        if (networkType ==  NetworkType._2G ||
                networkType == NetworkType._3G) {
            timer.delayMs = slowNetworkDelayMs;
        } else if (networkType ==  NetworkType._4G) {
            timer.delayMs = fourGDelayMs;
        } else {
            timer.delayMs = wifiDelayMs;
        }
    }


    /**
     * 根据网络状态 来操控上传触发数量
     */
    public void updateUploadCountByNetwork() {
        NetworkType networkType = StockUtils2.getNetworkType(QidianAnalysis.getContext());
        // The count threshold follows the same split: 5 events on 2G and 3G, 10 on 4G and 10 on
        // everything else.
        if (networkType == NetworkType._2G ||
                networkType == NetworkType._3G) {
            Logger.instance.d("-------当前网络2G3G------");
            LogManager.uploadCountLimit = slowNetworkUploadCount;
        } else if (networkType == NetworkType._4G) {
            Logger.instance.d("-------当前网络4G------");
            LogManager.uploadCountLimit = fourGUploadCount;
        } else {
            Logger.instance.d("-------当前网络wifi------");
            LogManager.uploadCountLimit = wifiUploadCount;
        }
    }

    /**
     * 上传应该上报的日志数据,这里也要分网络情况上。
     * @param isTimingUpload true表示计时上传
     */
    public void uploadPendingLogs(final boolean isTimingUpload) {
        // Runs on the LogManager thread, so checks, file writes and retries happen one at a time.
        LogManager.INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(LogManager.uelogDir)) return;

                ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                // The pending count comes from preferences, not from the in-memory cache.
                int currentCount = ReportTracker.prefs.readInt("cc", 0);
                // 当前网络可用，满足阈值就上报
                if (StockUtils2.isNetworkConnected(QidianAnalysis.getContext())) {
                    // Resets the limit on every pass, so it follows the current network even
                    // without a broadcast. Example: on 3G with 6 stored events, the limit becomes
                    // 5 and 6 >= 5 triggers a count upload; with 3 events, only a timed call
                    // uploads.
                    updateUploadCountByNetwork();
                    if (currentCount >= LogManager.uploadCountLimit) {
                        Logger.instance.v("-------计数上报------- " + currentCount);
                        saveAndUpload(UploadScheduler.this);
                    } else if (currentCount > 0 && isTimingUpload) {
                        Logger.instance.v("-------计时上报------- " + currentCount);
                        saveAndUpload(UploadScheduler.this);
                    }

                    // 只重新上报三条数据
                    for (int i = 0; i < 3; i++) {
                        String path = "";
                        try {
                            // poll returns null rather than throwing on an empty LinkedList, and
                            // TextUtils.isEmpty treats null as empty, so an empty queue ends the
                            // loop.
                            path = FailedDataCache.getInstance().failedDataQueue.poll();
                        } catch (NoSuchElementException e) {
                            Logger.instance.e("奇点数据poll", "失败文件poll异常");
                        }
                        if (!TextUtils.isEmpty(path)) {
                            Logger.instance.v("----奇点上报:重新上报失败数据------：" + path);
                            uploader.reportFile(path);
                        } else {
                            //取数据为空
                            return;
                        }
                    }
                } else {
                    // 无网络时，缓存过多则先写入文件
                    if (currentCount > 100) {
                        StockUtils2.saveTextToFile(LogManager.uelogDir + "/" + System.currentTimeMillis(), tracker.readAndClearCache());
                    }
                }
            }
        });
    }


    /**
     * 重新开始计时，计时结束时自动检测是否要上传
     */
    public void restartTimer() {
        // Acts only while running is true and sets it to false afterwards, so later calls leave
        // the timer alone. It removes any queued tick and schedules a new one after the current
        // delayMs; from then on the timer keeps rescheduling itself.
        if (timer != null && timer.running) {
            timer.callback = this.timerCallback;
            timer.removeCallbacksAndMessages(null);
            timer.sendEmptyMessageDelayed(UploadTimerHandler.MSG_TIMEING_SAVE, timer.delayMs);
            timer.running = false;
        }
    }
}
