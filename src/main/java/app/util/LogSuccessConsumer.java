package app.util;

import android.util.Log;

import java.util.Map;

import m.a.u.f.c_2;

/**
 * Logs the server's answer to a call whose result nothing else needs (the device token upload).
 */
public final class LogSuccessConsumer implements c_2<Map<String, Object>> {
    public static final LogSuccessConsumer INSTANCE = new LogSuccessConsumer();

    @Override
    public final void accept(Map<String, Object> response) {
        Log.i(ErrorLogger.TAG, "success: " + response);
    }
}
