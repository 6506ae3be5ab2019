/*
 * Hands ApiClient.checkMapResult a result map, a StockCodeCleaner built from that same map, and
 * ReturnErrorLogger as its two handlers.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageMapConsumer implements Consumer {
    public static final ImageMapConsumer INSTANCE = new ImageMapConsumer();

    @Override
    public void accept(Object o) {
        Map<?, ?> map = (Map) o;
        Bitmap bitmap = StockSubscriptionHelper.pendingBitmap;
        ApiClient.checkMapResult(
                map,
                new StockCodeCleaner(map),
                ReturnErrorLogger.INSTANCE);
    }
}
