package app.util;

import android.graphics.Bitmap;

import java.util.Map;

import m.a.u.f.c_2;

public final class ImageMapConsumer implements c_2 {
    public static final ImageMapConsumer INSTANCE = new ImageMapConsumer();

    @Override
    public void accept(Object o) {
        Map<?, ?> map = (Map) o;
        Bitmap bitmap = StockSubscriptionHelper.pendingBitmap;
        // StockCodeCleaner is built from the same map that is checked.
        ApiClient.checkMapResult(
                map,
                new StockCodeCleaner(map),
                ReturnErrorLogger.INSTANCE);
    }
}
