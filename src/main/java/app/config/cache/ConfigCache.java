/*
 * Caches common configuration beans per key, both in a memory map and in shared preferences.
 * fetchConfig answers from the map when it can. Otherwise it sends an HTTP request carrying the
 * stored version and hands the result to ConfigLoadCallback, which notifies the listener and then
 * either saves the new data through SaveConfigTask or falls back to loadFromDisk. getConfig reads
 * synchronously, checking the map first and then the stored JSON.
 */
package app.config.cache;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import app.fund.api.FundApi;
import app.network.http.HttpRequest;
import app.prefs.SharedPrefs;
import app.stock.market.AppConfig;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * 通用配置缓存管理器。
 * 不同 key 独立缓存，并记录各自的版本号。
 */
public class ConfigCache {

    /**
     * Lazily created singleton, declared volatile so the double-checked lock in getInstance
     * publishes a fully built object.
     */
    public static volatile ConfigCache instance;

    /**
     * Only ConfigLoadCallback fills this map, when it falls back to disk; the network success path
     * does not put its bean here.
     */
    public Map<String, CommonConfigBean> configs = new HashMap<>();

    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    public final CommonConfigBean loadFromDisk(Context context, String configKey) {
        String key = "jdstock_" + configKey;
        String jsonStr = SharedPrefs.getInstance(context).getString(key, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            // Disk reads are allowed on the calling thread while parsing, and the previous policy
            // is restored in finally.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
            try {
                // Malformed JSON is swallowed and the method returns null, the same as when
                // nothing is stored.
                return new Gson().fromJson(jsonStr, CommonConfigBean.class);
            } catch (Exception e) {
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
        return null;
    }

    /**
     * 获取配置
     */
    public CommonConfigBean getConfig(String key) {
        if (configs != null && configs.containsKey(key) && configs.get(key) != null) {
            return configs.get(key);
        }
        // A config found on disk is returned but not added to the map, so every later call reads
        // the disk again.
        return loadFromDisk(AppUtils.appContext, key);
    }

    /**
     * 拉取配置
     * @param context  上下文
     * @param key      配置key，用于区分不同接口
     * @param listener 加载完成回调
     */
    public void fetchConfig(Context context, String key, ConfigListener listener) {
        boolean isDebug = AppConfig.isDebug;
        if (!AppUtils.isContextValid(context)) {
            // An invalid context ends the call without notifying the listener.
            return;
        }
        if (configs != null && configs.containsKey(key) && configs.get(key) != null) {
            // A cached bean is delivered synchronously and no request is made.
            listener.onConfigLoaded(configs.get(key));
            return;
        }

        // The request sends "0" when no version has been saved yet or the read fails.
        String version = "0";
        try {
            version = SharedPrefs.getInstance(context).getString("jdstock_" + key + "_version", "0");
        } catch (Exception e) {
        }

        HttpRequest request = new HttpRequest();
        request.mode = 0;
        request.createWithType(context, FundApi.class, 2);
        // The request runs on the IO scheduler, and its result comes back through
        // ConfigLoadCallback for this key.
        request.observe(new ConfigLoadCallback(this, listener, context, key),
                ((FundApi) request.service)
                        .queryJson(key, version)
                        .subscribeOn(Schedulers.io()));
    }

    /**
     * Stored under the key with a _version suffix, which fetchConfig reads before its next
     * request; write failures are ignored.
     */
    public final void saveVersion(Context context, String configKey, String version) {
        try {
            SharedPrefs.getInstance(context).putString2("jdstock_" + configKey + "_version", version);
        } catch (Exception e) {
        }
    }

    /**
     * 配置加载回调
     */
    public interface ConfigListener {
        boolean onConfigLoaded(CommonConfigBean bean);
    }
}
