package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import m.a.u.f.c_2;

public final class RequestTimeoutConsumer implements c_2<Throwable> {
    public static final RequestTimeoutConsumer INSTANCE = new RequestTimeoutConsumer();

    @Override
    public final void accept(Throwable error) {
        // Dismisses loading, then shows the same timeout toast for every error.
        ErrorLogger.dismissLoading();
        AppUtils.showToast(AppApplication.instance,"请求超时，请稍后尝试!");
    }
}
