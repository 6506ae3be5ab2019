/*
 * Wraps an OkHttp call so it can be passed around as this library's Call type.
 */
package app.net.callback;

import net.jalvovia.core.Call;

public class OkHttpCall implements Call {
    public okhttp3.Call call;

    public OkHttpCall(okhttp3.Call call) {
        this.call = call;
    }
}
