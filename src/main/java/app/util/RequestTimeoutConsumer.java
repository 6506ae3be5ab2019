/*
 * Treats any Throwable as a timeout: dismisses the loading indicator through ErrorLogger and shows
 * a toast saying the request timed out and to try later.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class RequestTimeoutConsumer implements Consumer<Throwable> {
    public static final RequestTimeoutConsumer INSTANCE = new RequestTimeoutConsumer();

    @Override
    public final void accept(Throwable error) {
        ErrorLogger.dismissLoading();
        AppUtils.showToast(AppApplication.instance,"请求超时，请稍后尝试!");
    }
}
