package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import m.a.u.f.c_2;

public final class LikeErrorConsumer implements c_2 {

    public static final LikeErrorConsumer INSTANCE = new LikeErrorConsumer();

    @Override
    public final void accept(final Object obj) {
        final Throwable throwable = (Throwable) obj;
        // Loading closes first. The error itself is never shown or logged.
        ErrorLogger.dismissLoading();
        AppUtils.showToast(AppApplication.instance, "添加赞数据加载失败，请刷新页面");
    }

}
