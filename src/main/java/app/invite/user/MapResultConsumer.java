/*
 * Shared stateless consumer for the coupon-claim reply. ApiClient.checkMapResult uses NoOpRunnable
 * as the success action, so only failures, through ReturnErrorLogger, have an effect.
 */
package app.invite.user;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class MapResultConsumer implements Consumer {
    public static final MapResultConsumer INSTANCE = new MapResultConsumer();

    @Override
    public final void accept(Object map) {
        ApiClient.checkMapResult((Map)map, NoOpRunnable.INSTANCE, ReturnErrorLogger.instance);
    }
}
