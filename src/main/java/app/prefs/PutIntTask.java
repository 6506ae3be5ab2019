/*
 * Runnable that stores one int under key in the wrapped SharedPreferences; commit blocks whichever
 * thread runs it until the write finishes.
 */
package app.prefs;

/**
 * 保存int值的任务
 */

public class PutIntTask implements Runnable {
    public final SharedPrefs prefs;
    public final String key;
    public final int value;

    public PutIntTask(SharedPrefs prefs, String key, int value) {
        this.prefs = prefs;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        prefs.prefs.edit().putInt(key, value).commit();
    }
}
