/*
 * Wraps the app's default SharedPreferences behind a lazily created shared instance. The getters
 * read synchronously and loosen StrictMode's disk-read check only for the read itself. Writes come
 * in two forms. putXxx2 posts a commit to the shared thread pool, so the caller does not wait and
 * the value may not be readable yet on return. putXxx calls apply. Every method checks prefs for
 * null first.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.preference.PreferenceManager;

import app.util2.ThreadPoolManager;

/**
 * SharedPreference工具类，get类方法同步读取，putXxx2类方法在线程池中异步保存
 */
public class SharedPrefs {
    public static SharedPrefs instance;
    public SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first call's context decides which preferences are used; later callers get the same
     * instance whatever context they pass.
     */
    public static SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // allowThreadDiskReads returns the caller's policy, which the finally block restores even
        // when the read throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            // With no prefs the result is false whatever defValue is; the int and long getters
            // likewise give 0, and getString gives null.
            return prefs == null ? false : prefs.getBoolean(key, defValue);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public int getInt(String key, int defValue) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            return prefs == null ? 0 : prefs.getInt(key, defValue);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public long getLong(String key, long defValue) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            return prefs == null ? 0 : prefs.getLong(key, defValue);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public String getString(String key, String defValue) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            return prefs == null ? null : prefs.getString(key, defValue);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * 异步方式保存
     *
     * @param key
     * @param value
     */
    public void putBoolean2(final String key, final boolean value) {
        try {
            if (prefs != null) {
                // The anonymous task captures prefs, key and value, so commit blocks only the pool
                // thread. An exception from submitting the task is dropped by the empty catch, and
                // the value is then not saved.
                ThreadPoolManager.getInstance().executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        prefs.edit().putBoolean(key, value).commit();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 异步方式保存
     *
     * @param key
     * @param value
     */
    public void putLong2(final String key, final long value) {
        try {
            if (prefs != null) {
                ThreadPoolManager.getInstance().executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        prefs.edit().putLong(key, value).commit();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 异步方式保存
     *
     * @param key
     * @param value
     */
    public void putString2(final String key, final String value) {
        try {
            if (prefs != null) {
                ThreadPoolManager.getInstance().executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        prefs.edit().putString(key, value).commit();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /** Saved at once (apply), so a get right after sees the value. */
    public void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        if (prefs != null) prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }
}
