/*
 * Base for HTTP client adapters; it holds the Android Context that is handed to each interceptor
 * before it runs.
 */
package net.jalvovia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseClient {
    public Context context;
    
    public BaseClient(Context context) {
        this.context = context;
        Handler handler = new Handler(Looper.getMainLooper());
    }
}
