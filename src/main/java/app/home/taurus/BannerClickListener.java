/*
 * Reports a tap on a home banner and then navigates for it; the tapped position indexes the
 * fragment's banners list, so that list must match what the carousel currently shows.
 */
package app.home.taurus;

import app.util.AppApi;
import app.util2.AppUtils;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jd.jt2.app.bean.AppBannerBean;

public final class BannerClickListener implements OnItemClickListener {
    public final DalmeVikFragment fragment;

    @Override
    public final void onItemClick(int position) {
        DalmeVikFragment fragment = this.fragment;
        AppBannerBean appBean = fragment.banners.get(position);
        // The tap is reported with the banner's rotation id before the jump starts.
        AppApi.reportInfoType(appBean.getRotationId(), "1");
        AppUtils.jumpByBanner(fragment.activity, appBean);
    }

    public BannerClickListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
