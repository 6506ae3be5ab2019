/*
 * Appends timestamped log lines to print.log in the log/print folder of the cache directory. The
 * constructor throws a RuntimeException when the cache root is missing and creates the folder and
 * file as needed. It starts a fresh file once the old one passes 20 MB and keeps a FileWriter open
 * in append mode for the logger's life. writeLog formats one line per call and flushes it at once.
 */
package app.util2;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 写log到文件类
 */
public class FileLogger {
    /**
     * These paths are computed once, when the class loads, from FileUtils.getCacheDirectory().
     */
    public static final String logRoot = FileUtils.getCacheDirectory();
    public static final String logDir = FileUtils.getCacheDirectory() + "log" + "/print/";
    public static final String logFile = logDir + "print.log";
    /**
     * Indexed by level: 2 to 7 match android.util.Log's VERBOSE to ASSERT constants, 0 and 1 give
     * an empty name, and any other index throws.
     */
    public static String[] levelNames = {"", "", "verbose", "debug", "info", "warn", "error",
            "ASSERT"};

    public FileWriter writer;

    public FileLogger() throws RuntimeException, IOException {
        File root = new File(logRoot);
        File fileToLog = new File(logFile);

        if (!root.exists()) {
            throw new RuntimeException("SD card not exists!");
        }

        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (!fileToLog.exists()) {
            if (!fileToLog.createNewFile()) {
                Log.e("LogUtils", "Create new file failed.");
            }
        } else {
            long length = fileToLog.length();
            // begin new log file
            if (length >>> 20 > 20) {
                try {
                    fileToLog.delete();
                    fileToLog.createNewFile();
                } catch (IOException e) {
                    Log.e("LogUtils", e.getMessage());
                }
            }
        }
        writer = new FileWriter(fileToLog, true);
    }

    public void writeLog(int level, String tag, String msg) {
        Date d = new Date();
        // kk is the hour from 1 to 24, so the midnight hour prints as 24; a new formatter per call
        // means none is shared between threads.
        StringBuffer logBuffer = new StringBuffer(new SimpleDateFormat("yyyy:MM:dd kk:mm:ss.SSS", Locale.CHINA)
                .format(d))
                .append(' ')
                .append(levelNames[level])
                .append(' ')
                .append(tag)
                .append(' ')
                .append(msg)
                .append('\n');
        try {
            writer.write(logBuffer.toString());
            writer.flush();
        } catch (IOException e) {
            Log.e("FileLog", "", e);
        }
    }
}
