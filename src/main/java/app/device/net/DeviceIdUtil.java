/*
 * Resolves and caches a device identifier, and offers version-name and screen-size helpers.
 * getDeviceId2 returns the cached value when it is valid. Otherwise it asks the analytics SDK,
 * then, depending on API level and phone-state permission, stored preferences, DeviceIdManager and
 * finally loadDeviceId. loadDeviceId prefers the android_id setting, then a stored UUID, then id
 * files under external storage. Ids found along the way go through saveDeviceId into the
 * "qidian_deviceid_2020" store, and isValidId gates every step.
 */
package app.device.net;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.risk.device.DeviceIdManager;
import app.storage.MmkvPreferences;
import app.toast.ToastHandlers;

import com.jd.jr.autodata.api.QidianAnalysis;

import app.prefs.StockUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class DeviceIdUtil {
    /**
     * Volatile so every thread sees the latest value. An empty or invalid value means not yet
     * resolved, so getDeviceId2 runs its lookup chain again on the next call.
     */
    public static volatile String cachedDeviceId = "";
    public static volatile String cachedImsi = "";
    public static volatile String cachedIp = "";

    /**
     * Reads VERSION_NAME by reflection from the app package's BuildConfig class. It returns "1.0"
     * only for a null context. It returns null when the class or field can't be read, because the
     * swallowed exception leaves value unset.
     */
    public static String getVersionName(Context paramContext) {
        Object value = null;
        if (paramContext == null)
            return "1.0";
        String str1 = paramContext.getPackageName() + ".BuildConfig";
        try {
            Field field = Class.forName(str1).getDeclaredField("VERSION_NAME");
            field.setAccessible(true);
            value = field.get(null);
        } catch (Exception exception) {
        }
        return (String) value;
    }

    /**
     * The checks ignore case, so "NULL" and "Unknown" are rejected just like null or an empty
     * string.
     */
    public static boolean isValidId(String paramString) {
        return (!TextUtils.isEmpty(paramString) && !"null".equalsIgnoreCase(paramString) && !"unknown".equalsIgnoreCase(paramString));
    }

    /**
     * Returns "" for a null context, for missing storage permissions, and for any failure during
     * the file search.
     */
    public static String loadDeviceId(Context paramContext) {
        String str;
        if (paramContext == null)
            return "";
        try {
            str = Settings.System.getString(paramContext.getContentResolver(), "android_id");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            str = "";
        }
        // A valid android_id is saved under "deviceid_qidian" and returned. A failure while saving
        // is only logged and does not stop the return.
        if (isValidId(str)) {
            try {
                saveDeviceId("deviceid_qidian", str);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return str;
        }
        String str2;
        try {
            // Both read and write external-storage permissions are required. Without either one
            // the method returns "" before any UUID or file lookup.
            if (!StockUtils2.hasPermission(paramContext, Manifest.permission.READ_EXTERNAL_STORAGE) || !StockUtils2.hasPermission(paramContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return "";
            }
            String str3 = UuidStore.loadUuid();
            if (isValidId(str3)) {
                return str3;
            }
            // The directories are tried in this order. Each file name is the six characters of the
            // directory name's SHA-256 string starting at index 2. The first non-empty file is
            // decoded and ends the search.
            String[] arrayOfString = new String[4];
            arrayOfString[0] = "back";
            arrayOfString[1] = "document";
            arrayOfString[2] = "MQ";
            arrayOfString[3] = "web";
            str2 = "";
            for (int i = 0; i < arrayOfString.length; i++) {
                String dirName = arrayOfString[i];
                String content = FileUtils.readFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dirName + File.separator + StockUtils2.sha256(dirName).substring(2, 8));
                if (!TextUtils.isEmpty(content)) {
                    str2 = StockUtils2.decodePayload(content);
                    break;
                }
            }
            // When no file yields a valid id, the method returns UuidStore.getUuid() and writes
            // nothing.
            if (!isValidId(str2)) {
                return UuidStore.getUuid();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
        // Writes the recovered id into the getQidianDirectory folder, using loadUuid's value as
        // the file name and creating parent folders first. The id is returned even if this write
        // throws.
        try {
            String path = StockUtils2.getQidianDirectory() + File.separator + UuidStore.loadUuid();
            byte[] bytes = str2.getBytes();
            String tag = FileUtils.TAG;
            FileOutputStream stream = null;
            try {
                File file = new File(path);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                stream = new FileOutputStream(file);
                stream.write(bytes);
                stream.flush();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            return str2;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return str2;
        }
    }

    /**
     * Locks on the class, so only callers of this method are serialized. Direct calls to
     * getDeviceId2 take no lock.
     */
    public static synchronized String getDeviceIdSafe(Context paramContext) {
        return getDeviceId2(paramContext);
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDeviceId2(Context paramContext) {
        if (isValidId(cachedDeviceId))
            return cachedDeviceId;
        try {
            cachedDeviceId = QidianAnalysis.getInstance(QidianAnalysis.getContext()).getDeviceId();
            if (isValidId(cachedDeviceId))
                return cachedDeviceId;
            // Above API 28 the preference and DeviceIdManager lookups are skipped and loadDeviceId
            // decides alone.
            if (Build.VERSION.SDK_INT > 28) {
                cachedDeviceId = loadDeviceId(paramContext);
                return cachedDeviceId;
            } else if (StockUtils2.hasPermission(paramContext, Manifest.permission.READ_PHONE_STATE)) {
                String str2 = String.valueOf(FileUtils.getPref(paramContext, "qidian_deviceid_2020", "deviceid_qidian", ""));
                if (isValidId(str2)) {
                    cachedDeviceId = str2;
                    return cachedDeviceId;
                }
                String str3 = String.valueOf(FileUtils.getPref(paramContext, "deviceid", "deviceid_qidian", ""));
                if (isValidId(str3)) {
                    cachedDeviceId = str3;
                    saveDeviceId("deviceid_qidian", cachedDeviceId);
                    return cachedDeviceId;
                }
                String tmp = DeviceIdManager.getDeviceId(paramContext);
                if (isValidId(tmp)) {
                    cachedDeviceId = tmp;
                    saveDeviceId("deviceid_qidian", cachedDeviceId);
                    return cachedDeviceId;
                }
                cachedDeviceId = loadDeviceId(paramContext);
                return cachedDeviceId;
            }
            cachedDeviceId = loadDeviceId(paramContext);
            return cachedDeviceId;
        } catch (Throwable throwable) {
            Handler handler = ToastHandlers.mainHandler;
            return cachedDeviceId;
        }
    }

    /**
     * Falls back to 720 pixels for a null context, a missing WindowManager or an exception.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 720;
        }
        try {
            WindowManager wm = ((WindowManager) context.getSystemService("window"));
            if (wm != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                return metrics.widthPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 720;
    }

    /**
     * Builds "width*height", for example "1080*2340". The height defaults to 1080 and the width to
     * 720, so a null context gives "720*1080".
     */
    public static String getScreenResolution(Context context) {
        int screenHeight = 1080;
        StringBuilder builder = new StringBuilder();
        builder.append(getScreenWidth(context)).append("*");
        if (context != null) {
            try {
                WindowManager wm = ((WindowManager) context.getSystemService("window"));
                if (wm != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    screenHeight = metrics.heightPixels;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.append(screenHeight).toString();
    }

    /**
     * Puts value under key in the "qidian_deviceid_2020" store opened through MmkvPreferences.
     * getDeviceId2 reads this store first on its permission path.
     */
    public static void saveDeviceId(String key, String value) {
        Context context = QidianAnalysis.getContext();
        String tag = FileUtils.TAG;
        MmkvPreferences.open("qidian_deviceid_2020").edit().putString(key, value);
    }
}
