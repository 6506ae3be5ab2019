/*
 * Starts the background thread and creates the storage folders that the logging and upload code
 * share. Building an instance starts a HandlerThread and wraps its looper in a TimingHandler, so
 * any Runnable posted to handler runs one at a time off the caller's thread; UploadScheduler posts
 * its upload checks there. It then builds the log, success and local folder paths under the app
 * files directory and creates any folder that is missing. The folder paths and uploadCountLimit
 * are static, so every reader sees whatever value was last written.
 */
package analysis.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.jd.jr.autodata.api.QidianAnalysis;

import app.prefs.StockUtils2;

import java.io.File;

/**
 * 负责管理本地的日志路径等信息
 */
public class LogManager {
    /* QiDianMain 线程的handler */
    public Handler handler;
    public HandlerThread handlerThread;

    /**
     * Built when the class is first loaded, so the thread starts and the folders are created the
     * first time LogManager is touched; if no context exists at that moment, the three paths stay
     * null.
     */
    public static final LogManager INSTANCE = new LogManager();
    /* 用于存放log信息的文件夹 */
    public static String uelogDir;
    /* 用于存放上报成功的log */
    public static String successLogDir;
    /* 本地log的文件夹 */
    public static String localLogDir;

    /* 累积采集上报的阈值，10条统一上报一次 */
    public static int uploadCountLimit = 10;

    public LogManager() {
        handlerThread = new HandlerThread("QiDianMain");
        handlerThread.start();
        handler = new TimingHandler(handlerThread.getLooper());
        // Each of the three blocks checks for a non-null context and files directory on its own;
        // when the check fails, that path keeps its earlier value, which is null on first load.
        if (QidianAnalysis.getContext() != null && QidianAnalysis.getContext().getFilesDir() != null) {
            /* 日志的本地文件路径 */
            uelogDir = StockUtils2.getFilesDirPath(QidianAnalysis.getContext()) + File.separator + "uelog";
            File file = new File(uelogDir);
            if (!file.exists()) file.mkdirs();
        }

        if (QidianAnalysis.getContext() != null && QidianAnalysis.getContext().getFilesDir() != null) {
            successLogDir = StockUtils2.getFilesDirPath(QidianAnalysis.getContext()) + File.separator + "successlog";
            File location = new File(successLogDir);
            if (!location.exists()) location.mkdirs();
        }

        if (QidianAnalysis.getContext() != null && QidianAnalysis.getContext().getFilesDir() != null) {
            localLogDir = StockUtils2.getFilesDirPath(QidianAnalysis.getContext()) + File.separator + "locallog";
            File location = new File(localLogDir);
            if (!location.exists()) location.mkdirs();
        }
    }

    public static class TimingHandler extends Handler {
        public TimingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            long start = System.currentTimeMillis();
            super.dispatchMessage(msg);
        }
    }
}
