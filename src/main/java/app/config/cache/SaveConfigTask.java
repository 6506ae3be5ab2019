/*
 * Runnable that writes one config bean to shared preferences as Gson JSON, under the same prefixed
 * key that loadFromDisk reads. It then records the bean's pv field as that key's version.
 */
package app.config.cache;

import android.content.Context;

import app.prefs.SharedPrefs;

import com.google.gson.Gson;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;

public class SaveConfigTask implements Runnable {

    public final ConfigCache cache;
    public final CommonConfigBean bean;
    public final Context context;
    public final String key;

    public SaveConfigTask(ConfigCache cache, CommonConfigBean bean, Context context, String key) {
        this.cache = cache;
        this.bean = bean;
        this.context = context;
        this.key = key;
    }

    @Override
    public void run() {
        String json = new Gson().toJson(bean);
        try {
            SharedPrefs.getInstance(context).putString2("jdstock_" + key, json);
        } catch (Exception e) {
        }
        // bean.data must not be null, and ConfigLoadCallback queues this task only in that case.
        // The version is saved even if the JSON write failed.
        cache.saveVersion(context, key, bean.data.pv);
    }
}
