/*
 * Ignores the details of the Throwable and shows a toast saying the reservation data failed to
 * load and the page should be refreshed.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReservationLoadErrorConsumer implements Consumer<Throwable> {
    public static final ReservationLoadErrorConsumer INSTANCE = new ReservationLoadErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        String tag = ErrorLogger.TAG;
        AppUtils.showToast(AppApplication.instance,"预约数据加载失败，请刷新页面");
    }
}
