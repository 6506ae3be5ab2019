/*
 * A process-wide cache of tagged JSON strings kept in insertion order, plus a server time saved in
 * shared preferences. put evicts the oldest entry whenever more than 50 are held, so the map peaks
 * at 51 entries. remove clears only the per-key counter map and never touches the entries.
 */
package app.quote.cache.memory;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.prefs.SharedPrefs;
import app.stock.market.AppConfig;

public class MemoryCache<T> {

    /**
     * Insertion order makes the iterator's first entry the oldest, and putting an existing key
     * again keeps that key's original position.
     */
    public Map<String, CacheEntry> entries = Collections.synchronizedMap(new LinkedHashMap<>());
    public Map<String, Map<String, Integer>> counters = Collections.synchronizedMap(new HashMap<>());

    public static volatile MemoryCache instance;

    public static MemoryCache getInstance() {
        if (instance == null) {
            synchronized (MemoryCache.class) {
                if (instance == null) {
                    instance = new MemoryCache();
                }
            }
        }

        return instance;
    }

    public synchronized void put(String json, String tag, String key) {
        // A null or empty value is ignored, so any older entry under the key stays.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // Drop the oldest entry once the cache holds more than 50
            if (this.entries.size() > 50) {
                Iterator iterator = this.entries.entrySet().iterator();
                iterator.next();
                iterator.remove();
            }

            CacheEntry cacheEntry = new CacheEntry(json, tag);
            this.entries.put(key, cacheEntry);
        } catch (Exception e) {
        }
    }

    public long getSystemTime(Context context) {
        // Returns 0 when no time has been saved yet.
        return SharedPrefs.getInstance(context).getLong("http_systime", 0l);
    }

    public void setSystemTime(Context context, long time) {
        // With a null context the saved time stays unchanged.
        if (context == null) {
            return;
        } else {
            SharedPrefs.getInstance(context).putLong2("http_systime", time);
        }
    }

    public synchronized void remove(String key) {
        try {
            if (this.counters.containsKey(key)) {
                this.counters.remove(key);
            }
        } catch (Exception e) {

            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }
}
