/*
 * Shared Rx error consumer for adding a reservation: it ignores the throwable, hides the loading
 * indicator and shows a fixed failure toast that asks for a refresh.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReservationAddErrorHandler implements Consumer {
    public static final ReservationAddErrorHandler instance = new ReservationAddErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        AppApi.dismissLoading();
        AppUtils.showToast(AppApplication.instance, "添加预约数据加载失败，请刷新页面");
    }
}
