/*
 * Reports device and app facts (device id, channel, model, screen size, OS and app version,
 * installed packages, network state) and copies text to the clipboard. Most values are read once
 * and cached in fields of a lazily created instance. That instance holds its context only weakly
 * and swaps an Activity for its application context. getDeviceId is static and caches in a static
 * field. It tries the ANDROID_ID setting first, then a UUID saved under cur_device_uuid, and
 * finally creates a random UUID and saves it asynchronously. AppConfig.overrideVersion can force
 * the app version.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceInfo2 {
    /**
     * Static cache shared by all callers; once it is non-empty, getDeviceId returns it without
     * reading settings or preferences.
     */
    public static String deviceId;
    public static DeviceInfo2 instance;
    public String deviceTag;
    public int versionCode = 0;
    public String versionName = "";
    /**
     * Preset to a fixed value, so getChannel reads the CHANNEL meta-data only when this is empty,
     * and only in debug builds.
     */
    public String channel = "zzb";
    public String model;
    public String resolution;
    public String osVersion;
    /**
     * Weak, so each context-based method checks get() and falls back to an empty value or 0 once
     * the context is gone.
     */
    public WeakReference<Context> contextRef;

//**********************************初始化过程**********************************

    public DeviceInfo2(Context context) {
        // An Activity is replaced by its application context; any other context is held as given.
        if (context instanceof Activity) {
            this.contextRef = new WeakReference<Context>(context.getApplicationContext());
        } else {
            this.contextRef = new WeakReference<Context>(context);
        }
    }

    public static String getDeviceId(Context context) {
        try {
            if (StockUtils2.isEmptyString(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (StockUtils2.isEmptyString(deviceId)) {
                // Second source: a UUID that an earlier run saved, read synchronously.
                deviceId = context == null ? "" : SharedPrefs.getInstance(context).getString("cur_device_uuid", "");
            }
            if (StockUtils2.isEmptyString(deviceId)) {
                // The fresh UUID is saved with putString2 on a pool thread; until that write
                // lands, the static field serves later calls in this process.
                deviceId = UUID.randomUUID().toString();
                if (context != null) {
                    SharedPrefs.getInstance(context).putString2("cur_device_uuid", deviceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * The first call's context is kept; later calls get the same instance whatever they pass.
     */
    public static DeviceInfo2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo2(context);
        }
        return instance;
    }

//**********************************获取设备信息过程**********************************

    public String getChannel() {
        // Release builds return the preset channel as is; debug builds fill an empty channel from
        // the manifest meta-data entry CHANNEL.
        if (AppConfig.debug) {
            if (contextRef.get() == null) {
                return "";
            }
            if (TextUtils.isEmpty(channel)) {
                try {
                    PackageManager pm = contextRef.get().getPackageManager();
                    if (pm != null) {
                        ApplicationInfo appInfo = pm.getApplicationInfo(contextRef.get().getPackageName(),
                                PackageManager.GET_META_DATA);
                        if (appInfo != null && null != appInfo.metaData) {
                            channel = appInfo.metaData.getString("CHANNEL");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    if (AppConfig.debug) {
                        e.printStackTrace();
                    }
                }
            }
            return channel;
        } else {
            return channel;
        }
    }

    public String getModel() {
        // Build.MODEL is read once; an empty result is read again on the next call.
        if (TextUtils.isEmpty(model)) {
            try {
                model = Build.MODEL;
            } catch (Exception e) {
                if (AppConfig.debug) {
                    e.printStackTrace();
                }
            }
        }
        return model;

    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度,单位为px
     */
    public int getScreenHeight() {
        // Returns 0 when the context is gone or the resource lookup throws; getScreenWidth follows
        // the same rules.
        if (contextRef.get() == null) {
            return 0;
        }
        try {
            return contextRef.get().getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            if (AppConfig.debug) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度,单位为px
     */
    public int getScreenWidth() {
        if (contextRef.get() == null) {
            return 0;
        }
        try {
            return contextRef.get().getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            if (AppConfig.debug) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public String getResolution() {
        if (resolution != null) {
            return resolution;
        }
        // Width then height in px, e.g. 1080 and 2340 give "1080*2340"; the string is computed
        // once and kept.
        resolution = this.getScreenWidth() + "*" + this.getScreenHeight();
        return resolution;

    }

    public String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            try {
                osVersion = Build.VERSION.RELEASE;
            } catch (Exception e) {
                if (AppConfig.debug) {
                    e.printStackTrace();
                }
            }
        }
        return osVersion;
    }

    public int getVersionCode() {
        // With the override on, AppConfig's code replaces the field on every call and the package
        // is not read.
        if (AppConfig.overrideVersion) {
            versionCode = AppConfig.overrideVersionCode;
        } else {
            if (contextRef.get() == null) {
                return versionCode;
            }
            // 0 means not read yet, so a failed lookup is tried again on the next call.
            if (versionCode == 0) {
                try {
                    PackageInfo mPackageInfo = contextRef.get().getPackageManager().getPackageInfo(contextRef.get().getPackageName(), 0);
                    versionCode = mPackageInfo.versionCode;
                } catch (Exception e) {
                    if (AppConfig.debug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return versionCode;
    }

    public String getVersionName() {
        if (AppConfig.overrideVersion) {
            versionName = AppConfig.overrideVersionName;
        } else {
            if (contextRef.get() == null) {
                return versionName;
            }
            // versionName starts empty, and a null name from PackageInfo also counts as unread, so
            // the lookup repeats.
            if (TextUtils.isEmpty(versionName)) {
                try {
                    PackageInfo mPackageInfo = contextRef.get().getPackageManager().getPackageInfo(contextRef.get().getPackageName(), 0);
                    versionName = mPackageInfo.versionName;
                } catch (Exception e) {
                    if (AppConfig.debug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return versionName;
    }

    /**
     * 判断系统中是否存在某包名的应用程序
     *
     * @param pkgName 包名
     * @return 是否已安装
     */
    public boolean isPackageInstalled(String pkgName) {
        // A null or empty name gives false without touching the package manager.
        if (pkgName == null || "".equals(pkgName))
            return false;
        if (contextRef.get() == null)
            return false;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that falls
            // through to false.
            contextRef.get().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    /**
     * 网络是否打开
     *
     * @return 是否已连接或正在连接
     */
    public static boolean isNetworkConnected(Context context) {

        if (context == null) {
            return false;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                // Connecting also counts, so a network still being set up gives true.
                if (info != null && info.isConnectedOrConnecting()) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public void copyToClipboard(String text) {
        // Does nothing once no context is held.
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) return;
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
    }
}
