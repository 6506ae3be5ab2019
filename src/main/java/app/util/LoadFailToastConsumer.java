package app.util;

import com.jd.jt2.AppApplication;

import m.a.u.f.c_2;

public final class LoadFailToastConsumer implements c_2 {
    public static final LoadFailToastConsumer instance = new LoadFailToastConsumer();

    @Override
    public void accept(Object throwable) {
        // The loading indicator is dismissed before the failure toast is shown.
        AppApi.dismissLoading();
        CommonUtils.showToast(AppApplication.instance, "取消预约数据加载失败，请刷新页面");
    }
}
