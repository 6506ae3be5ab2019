package app.home.institutional;

import app.util.CommonUtils;
import app.util.ErrorLogger;

import com.jd.jt2.app.bean.AppBannerBean;

public final class BannerClickListener implements c.c.a.d.b {

    public final InstitutionalFragment fragment;

    public BannerClickListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void w(int position) {
        // Reads fragment.banners at click time, so position must index the current list. The click
        // is reported before the banner opens.
        AppBannerBean bean = fragment.banners.get(position);
        ErrorLogger.reportInfoType(bean.getRotationId(), "1");
        CommonUtils.jumpByBanner(fragment.hostActivity, bean);
    }
}
