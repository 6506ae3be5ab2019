/*
 * Process-wide holder of app facts. Package name and version name are each read from the Context
 * and cached in fields, while the device identifier is looked up on every call. getInstance builds
 * the single object from the first Context it gets. putIfNotEmpty is a static helper for filling a
 * JSONObject from key/value pairs.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.risk.device.DeviceIdManager;

import com.wangyin.platform.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供应用相关的一些信息
 */
public class AppInfo {
    public static AppInfo instance;
    public static final Object lock = new Object();
    public Context context;
    public CryptoUtils cryptoUtils;
    public String packageName = null;
    public String deviceInfo = null;
    public String versionName = null; // 版本名

    /**
     * The Context is kept for the later lookups, so the one held by the singleton is the first
     * caller's.
     */
    public AppInfo(Context context) {
        this.context = context;
        this.cryptoUtils = CryptoUtils.newInstance(context);
    }

    /**
     * keyValues alternate key and value, and an empty or odd-length list is ignored entirely.
     * Pairs with a null or empty value are skipped, so ("a","1","b","") puts only a=1. A
     * JSONException stops the loop and keeps the earlier puts.
     */
    public static void putIfNotEmpty(JSONObject json, String... keyValues) {
        try {
            if (keyValues.length > 0 && keyValues.length % 2 == 0) {
                for (int i = 0; i < keyValues.length; i += 2) {
                    String key = keyValues[i];
                    String value = keyValues[i + 1];
                    if (value != null && value.length() > 0) {
                        json.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Double-checked under lock; later calls return the same object whatever context they pass.
     */
    public static AppInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取应用的包名
     *
     * @return 包名
     */
    public String getPackageName() {
        if (this.packageName != null) {
            return this.packageName;
        }
        return this.packageName = this.context.getPackageName();
    }

    /**
     * 获取该版本名
     *
     * @return String 版本名
     */
    public String getVersionName() {
        // Caches only a successful lookup. A missing package manager, a failed lookup or a null
        // versionName leaves the field null, so the next call tries again.
        if (this.versionName != null) {
            return this.versionName;
        }
        PackageManager packageManager = this.context.getPackageManager();
        if (packageManager == null) {
            return this.versionName;
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
            if (packageInfo != null) {
                this.versionName = packageInfo.versionName;
            }
        } catch (Exception ignore) {
        }

        return this.versionName;
    }

    /**
     * 获取应用的唯一标识符
     *
     * @return 应用的唯一标识符
     */
    public synchronized String getDeviceIdentifier() {
        // Not cached; each call asks DeviceIdManager, serialized on this instance.
        return DeviceIdManager.getDeviceId(context);
    }
}
