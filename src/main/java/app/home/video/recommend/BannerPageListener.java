/*
 * Handles a tap on a carousel page: it takes the banner at that position from the host fragment's
 * bannerList, reports the banner's rotation id with type "1" through AppApi, then jumps by that
 * banner from the host's activity.
 */
package app.home.video.recommend;

import app.util.AppApi;
import app.util2.AppUtils;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jd.jt2.app.bean.AppBannerBean;

public final class BannerPageListener implements OnItemClickListener {

    public final VideoRecommendFragment host;

    public BannerPageListener(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(int position) {
        final VideoRecommendFragment host = this.host;
        final AppBannerBean banner = host.bannerList.get(position);
        AppApi.reportInfoType(banner.getRotationId(), "1");
        AppUtils.jumpByBanner(host.activity, banner);
    }
}
