/*
 * Shared RxJava error handler for an info update that hides the loading indicator through
 * ErrorLogger.dismissLoading and shows a toast saying the update failed and asking for a refresh,
 * whatever the error.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateErrorConsumer implements Consumer {

    public static final UpdateErrorConsumer INSTANCE = new UpdateErrorConsumer();

    @Override
    public final void accept(final Object obj) {
        final Throwable throwable = (Throwable) obj;
        ErrorLogger.dismissLoading();
        AppUtils.showToast(AppApplication.instance, "更改信息失败, 请刷新页面");
    }

}
