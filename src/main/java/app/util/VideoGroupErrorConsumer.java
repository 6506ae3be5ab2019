/*
 * RxJava error handler that first hides the loading indicator. An error whose message is exactly
 * "video_group_fail" is passed to the callback as that string, with zero numeric arguments. Any
 * other error, including one with a null message, shows a toast saying that adding the booking
 * data failed and does not call the callback.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoGroupErrorConsumer implements Consumer {

    public final ResultCallback callback;

    public VideoGroupErrorConsumer(final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object obj) {
        final ResultCallback resultCallback = callback;
        final Throwable throwable = (Throwable) obj;
        ErrorLogger.dismissLoading();
        if ("video_group_fail".equals(throwable.getMessage())) {
            resultCallback.onValueChanged(0, 0, "video_group_fail");
        } else {
            AppUtils.showToast(AppApplication.instance, "添加预约数据加载失败，请刷新页面");
        }
    }

}
