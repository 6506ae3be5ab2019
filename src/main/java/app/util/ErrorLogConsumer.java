/*
 * RxJava error consumer, used through its one static instance, that casts each value to Throwable
 * and logs its message and stack trace under the "StockJdUtils" tag.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override 
    public final void accept(Object object) {
        Throwable throwable = (Throwable) object;
        Bitmap bitmap = StockSubscriptionHelper.pendingBitmap;
        String apiTag = ApiClient.TAG;
        Log.e("StockJdUtils", throwable.getMessage(), throwable);
    }
}
