/*
 * Handles a tap on a top banner page: it looks up the tapped bean in the fragment's shared banners
 * list by position, reports its rotation id with type "1" through ErrorLogger, then navigates
 * according to that bean.
 */
package app.home.institutional;

import app.util.CommonUtils;
import app.util.ErrorLogger;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jd.jt2.app.bean.AppBannerBean;

public final class BannerClickListener implements OnItemClickListener {

    public final InstitutionalFragment fragment;

    public BannerClickListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        AppBannerBean bean = fragment.banners.get(position);
        ErrorLogger.reportInfoType(bean.getRotationId(), "1");
        CommonUtils.jumpByBanner(fragment.hostActivity, bean);
    }
}
