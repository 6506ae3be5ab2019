/*
 * Acts as the process-wide handler for uncaught exceptions. When a throwable arrives, it gathers
 * the app version and the readable static fields of Build into extraInfo. It then hands this
 * handler to a CrashUploadTask on the shared thread pool and writes those key=value lines plus the
 * stack traces to a timestamped file under the cache directory. Finally it waits half a second and
 * kills its own process; the handler kept in defaultHandler is called only when the throwable is
 * null.
 */
package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler
        implements Thread.UncaughtExceptionHandler {
    /**
     * Shared by every crashing thread; the write block locks on it, which also keeps two crashes
     * from writing files at the same time.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    public static CrashHandler instance;

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Keys are PackageInfo entries and Build field names, so a later crash overwrites earlier
     * values under the same key.
     */
    public Map<String, String> extraInfo = new HashMap<>();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean handled = false;
        if (ex != null) {
            Context context = AppUtils.appContext;
            try {
                //采集APP的版本信息
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    // A missing version name is stored as the text "null", so the map holds no
                    // null value.
                    String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                    String versionCode = packageInfo.versionCode + "";
                    extraInfo.put("versionName", versionName);
                    extraInfo.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            // 反射机制采集崩溃时手机相关的设备信息
            Field fileds[] = Build.class.getDeclaredFields();
            for (Field filed : fileds) {
                try {
                    filed.setAccessible(true);
                    // get(null) works only for static fields; an instance field, or one whose
                    // value is null, throws, and the empty catch skips it.
                    extraInfo.put(filed.getName(), filed.get(null).toString());
                } catch (Exception e) {
                }
            }
            // Queued only after extraInfo is filled; the task receives this handler and runs on a
            // pool thread while the file below is written.
            ThreadPoolManager.getInstance().executor.execute(new CrashUploadTask(this));
            ex.printStackTrace();
            if (!TextUtils.isEmpty(FileUtils.getCacheDirectory())) {
                synchronized (dateFormat) {
                    StringBuffer sb = new StringBuffer();
                    // HashMap iteration order, so the key lines come out in no fixed order.
                    for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                        sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
                    }

                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    ex.printStackTrace(printWriter);
                    // Adds the trace of each nested cause after the main one, following getCause
                    // until it returns null.
                    Throwable cause = ex.getCause();
                    while (cause != null) {
                        cause.printStackTrace(printWriter);
                        cause = cause.getCause();
                    }
                    printWriter.close();
                    String result = writer.toString();
                    sb.append(result);
                    try {
                        long timestamp = System.currentTimeMillis();
                        // The pattern yyyy-MM-dd-HH-mm-ss plus the epoch milliseconds gives
                        // crash-<time>-<millis>.log; the millisecond part tells apart two crashes
                        // in the same second.
                        String fileName = "crash-" + dateFormat.format(new Date()) + "-" + timestamp + ".log";
                        String crashDirStr = FileUtils.getCacheDirectory()
                                + "log" + "/crash/";
                        File crashDir = new File(crashDirStr);
                        if (!crashDir.exists()) {
                            crashDir.mkdirs();
                        }
                        File crashLogFile = new File(crashDirStr + fileName);
                        if (!crashLogFile.exists()) {
                            crashLogFile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(crashLogFile);
                        fos.write(sb.toString().getBytes());
                        fos.close();
                    } catch (Exception e) {
                    }
                }
            }
            handled = true;
        }

        if (!handled && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Gives the pooled upload task half a second before the process is killed; an
                // interrupt only ends the wait early.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            // Exits with status 1 in case killProcess returns.
            System.exit(1);

        }

    }

}
