/*
 * Logs each received status string at error level under the "ReturnError" tag; instance and
 * INSTANCE are the same object.
 */
package app.util;

import android.util.Log;

import java.util.function.Consumer;

public final class ReturnErrorLogger implements Consumer<String> {
    public static final ReturnErrorLogger instance = new ReturnErrorLogger(), INSTANCE = instance;

    @Override
    public void accept(String status) {
        Log.e("ReturnError", status);
    }
}
