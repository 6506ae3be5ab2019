/*
 * Shared RxJava success handler that passes the response map to ApiClient.checkMapResult together
 * with NoOpTask.INSTANCE and ReturnErrorLogger.INSTANCE; the emitted item must be a Map.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class MapResultConsumer implements Consumer {

    public static final MapResultConsumer INSTANCE = new MapResultConsumer();

    @Override
    public final void accept(final Object obj) {
        String tag = RequestHelper.TAG;
        ApiClient.checkMapResult((Map) obj, NoOpTask.INSTANCE, ReturnErrorLogger.INSTANCE);
    }

}
