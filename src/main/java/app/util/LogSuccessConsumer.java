package app.util;

import android.util.Log;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs the server's answer to a call whose result nothing else needs (the device token upload).
 */
public final class LogSuccessConsumer implements Consumer<Map<String, Object>> {
    public static final LogSuccessConsumer INSTANCE = new LogSuccessConsumer();

    @Override
    public final void accept(Map<String, Object> response) {
        Log.i(ErrorLogger.TAG, "success: " + response);
    }
}
