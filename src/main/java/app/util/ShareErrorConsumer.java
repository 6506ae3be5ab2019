package app.util;

import com.jd.jt2.AppApplication;

import m.a.u.f.c_2;

public final class ShareErrorConsumer implements c_2 {
    public static final ShareErrorConsumer INSTANCE = new ShareErrorConsumer();

    @Override
    public void accept(Object error) {
        // Hides loading and shows a fixed toast. The error details are discarded.
        ErrorLogger.dismissLoading();
        CommonUtils.showToast(AppApplication.instance, "分享数据加载失败，请刷新页面");
    }
}
