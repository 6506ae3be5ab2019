/*
 * Dismisses the loading indicator through ErrorLogger and shows a toast saying the submitted data
 * failed, asking the user to refresh the page.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 递交数据异常
 */
public final class SubmitErrorToastConsumer implements Consumer<Throwable> {
    public static final SubmitErrorToastConsumer INSTANCE = new SubmitErrorToastConsumer();

    @Override
    public final void accept(Throwable error) {
        ErrorLogger.dismissLoading();
        AppUtils.showToast(AppApplication.instance,"提交数据加载失败，请刷新页面");
    }
}
