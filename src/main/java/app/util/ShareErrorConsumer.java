/*
 * Error consumer that dismisses the loading indicator and shows a fixed toast, whatever the error.
 */
package app.util;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShareErrorConsumer implements Consumer {
    public static final ShareErrorConsumer INSTANCE = new ShareErrorConsumer();

    @Override
    public void accept(Object error) {
        ErrorLogger.dismissLoading();
        CommonUtils.showToast(AppApplication.instance, "分享数据加载失败，请刷新页面");
    }
}
