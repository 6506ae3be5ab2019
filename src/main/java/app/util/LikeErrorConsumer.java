/*
 * Shared RxJava error handler that hides the loading indicator through ErrorLogger.dismissLoading,
 * then shows a toast saying that adding the like failed and asking for a refresh, whatever the
 * error.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class LikeErrorConsumer implements Consumer {

    public static final LikeErrorConsumer INSTANCE = new LikeErrorConsumer();

    @Override
    public final void accept(final Object obj) {
        final Throwable throwable = (Throwable) obj;
        ErrorLogger.dismissLoading();
        AppUtils.showToast(AppApplication.instance, "添加赞数据加载失败，请刷新页面");
    }

}
