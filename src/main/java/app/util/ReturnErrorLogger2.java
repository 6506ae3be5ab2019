/*
 * Shared consumer that writes each message to the error log under the tag "ReturnError"; instance
 * and INSTANCE name the same object.
 */
package app.util;

import android.util.Log;

import java.util.function.Consumer;

public final class ReturnErrorLogger2 implements Consumer {
    public static final ReturnErrorLogger2 instance = new ReturnErrorLogger2(), INSTANCE = instance;

    @Override
    public final void accept(Object obj) {
        String message = (String) obj;
        String apiTag = ApiClient.TAG;
        Log.e("ReturnError", message);
    }
}
