/*
 * Wraps MmkvPreferences with null-tolerant helpers for reading, writing and appending int and
 * string values, using the name qidian when no name is given.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsHelper {
    public SharedPreferences prefs = null;

    /**
     * A null context leaves prefs null, which turns later writes into no-ops and reads into
     * defaults. useMmkv true migrates a same-named legacy SharedPreferences file, and false opens
     * the encrypted store.
     */
    public PrefsHelper(Context context, String spName, Boolean useMmkv) {
        if (context != null && useMmkv)
            prefs = MmkvPreferences.openWithKey(TextUtils.isEmpty(spName) ? "qidian" : spName, true, "");
        else if (context != null && !useMmkv)
            prefs = MmkvPreferences.open(TextUtils.isEmpty(spName) ? "qidian" : spName);
    }

    public void putInt(String key, int value) {
        if (TextUtils.isEmpty(key) || prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public int readInt(String key, int defValue) {
        // A null prefs or any read error yields defValue.
        try {
            return prefs.getInt(key, defValue);
        } catch (Exception e) {
        }
        return defValue;
    }

    public void putString(String key, String value) {
        // Empty values are dropped rather than stored.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void appendString(String key, String suffix) {
        String old = null;
        try {
            old = prefs.getString(key, null);
        } catch (Exception e) { }
        // For example, a stored value of ab with suffix c writes abc; with no stored value, the
        // suffix alone is written.
        if (!TextUtils.isEmpty(old)) {
            putString(key, old + suffix);
        } else if (suffix != null) {
            putString(key, suffix);
        }
    }
}
