/*
 * Exposes an MMKV store through both the SharedPreferences and SharedPreferences.Editor
 * interfaces, so one object serves for reading and for writing. Instances come from open, which
 * passes a fixed crypt key, or from openWithKey, which can instead migrate a legacy
 * SharedPreferences file of the same name into an unencrypted store. Reads and listener
 * registration go straight to MMKV. Each put, remove or clear hands its change to MMKV at once, so
 * commit and apply have nothing left to do. The Context used for migration is held statically and
 * fetched lazily.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jd.jr.autodata.api.QidianAnalysis;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

 public class MmkvPreferences implements SharedPreferences, SharedPreferences.Editor {
    public static Context appContext;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public MMKV mmkv;

    public static MmkvPreferences open(final String name) {
        return MmkvPreferences.openWithKey(name,false,"CRYPT_KEY_PLACEHOLDER");
    }

    public static MmkvPreferences openWithKey(final String name,final boolean importFromSP,final String key) {
        // Migration ignores the given key and uses an empty one, so imported data always lands in
        // a store opened without encryption.
        if (importFromSP) {
            return new MmkvPreferences(name, importFromSP, "", 1);
        }
        return new MmkvPreferences(name, false, key, 1);
    }

    public MmkvPreferences(final String name, final boolean importFromSP,final String key, final int mode) {
        // An empty or null key selects the plain store; any other key opens the same name with
        // that crypt key.
        if (TextUtils.isEmpty(key)) {
            mmkv = MMKV.mmkvWithID(name, mode);
        } else {
            mmkv = MMKV.mmkvWithID(name, mode, key);
        }

        if (!importFromSP) {
            return;
        }
        MMKV target = mmkv;
        // Any exception during migration is printed and swallowed, leaving the MMKV-backed
        // instance usable.
        try {
            if (TextUtils.isEmpty(name) || target == null) {
                return;
            }
            // appContext is filled once from QidianAnalysis and then shared by all later
            // instances.
            if (appContext== null)
                appContext = QidianAnalysis.getContext().getApplicationContext();
            SharedPreferences preferences = appContext.getSharedPreferences(name, 0);
            // The legacy file is cleared only after its contents reach MMKV and are committed, so
            // a later construction with the same name finds it empty and does not import again.
            if (!preferences.getAll().isEmpty()) {
                target.importFromSharedPreferences(preferences);
                target.commit();
                preferences.edit().clear().commit();
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public SharedPreferences.Editor clear() {
        mmkv.clear();
        return this;
    }


    @Override
    public boolean contains(String key) {
        return mmkv.contains(key);
    }


    @Override
    public SharedPreferences.Editor edit() {
        // Returns this object, so edits made through the returned editor are the same immediate
        // writes as calling put on this instance.
        return this;
    }

    @Override
    public Map<String, ?> getAll() {
        return mmkv.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return mmkv.getBoolean(key, defValue);
    }


    @Override
    public float getFloat(String key, float defValue) {
        return mmkv.getFloat(key, defValue);
    }


    @Override
    public int getInt(String key, int defValue) {
        return mmkv.getInt(key, defValue);
    }


    @Override
    public long getLong(String key, long defValue) {
        return mmkv.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return mmkv.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return mmkv.getStringSet(key, defValues);
    }


    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        mmkv.edit().putBoolean(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        mmkv.edit().putFloat(key, value);
        return this;
    }


    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        mmkv.edit().putInt(key, value);
        return this;
    }


    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        mmkv.edit().putLong(key, value);
        return this;
    }


    @Override
    public SharedPreferences.Editor putString(String key, @Nullable String value) {
        mmkv.edit().putString(key, value);
        return this;
    }


    @Override
    public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
        mmkv.putStringSet(key, values);
        return this;
    }


    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mmkv.registerOnSharedPreferenceChangeListener(listener);
     }


    @Override
    public SharedPreferences.Editor remove(String key) {
        mmkv.edit().remove(key);
        return this;
    }


    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mmkv.unregisterOnSharedPreferenceChangeListener(listener);
    }


    @Override
    public boolean commit() {
        // Reports success without doing any work, because every put, remove and clear already
        // reached MMKV when it was called.
        return true;
    }


    /**
     * Does nothing, for the same reason as commit.
     */
    @Override
    public void apply() {
    }
}
