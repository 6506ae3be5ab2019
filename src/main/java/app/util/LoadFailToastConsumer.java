/*
 * RxJava error consumer that hides the loading indicator and shows a fixed toast asking the user
 * to refresh after a load failure; the received value is not read.
 */
package app.util;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoadFailToastConsumer implements Consumer {
    public static final LoadFailToastConsumer instance = new LoadFailToastConsumer();

    @Override
    public void accept(Object throwable) {
        AppApi.dismissLoading();
        CommonUtils.showToast(AppApplication.instance, "取消预约数据加载失败，请刷新页面");
    }
}
