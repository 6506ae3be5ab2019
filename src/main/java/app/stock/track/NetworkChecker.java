/*
 * Provides one lazily created shared instance through double-checked locking; checkNetwork first
 * turns away a context that AppUtils.isContextValid rejects.
 */
package app.stock.track;

import android.content.Context;

import app.util2.AppUtils;

public class NetworkChecker {
    public static volatile NetworkChecker instance;

    public static NetworkChecker getInstance() {
        if (instance == null) {
            synchronized (NetworkChecker.class) {
                if (instance == null) {
                    instance = new NetworkChecker();
                }
            }
        }
        return instance;
    }

    public void checkNetwork(Context context) {
        if (!AppUtils.isContextValid(context)) {
            return;
        }
    }
}
