/*
 * RxJava error consumer that never inspects the throwable: built with showError true, it closes
 * the loading indicator and shows a load-failure toast; built with false, it drops the error
 * silently.
 */
package app.util;

import com.jd.jt2.AppApplication;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorToastConsumer implements Consumer {
    public final boolean showError;

    public ErrorToastConsumer(boolean showError) {
        this.showError = showError;
    }

    @Override
    public final void accept(Object throwable) {
        if (showError) {
            ErrorLogger.dismissLoading();
            CommonUtils.showToast(AppApplication.instance, "查询数据加载失败，请刷新页面");
        }
    }
}
