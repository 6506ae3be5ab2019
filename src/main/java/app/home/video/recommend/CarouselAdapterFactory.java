/*
 * Tells the banner carousel to inflate big_carousel_img_item_vu for each page, and wraps each
 * inflated view in an AppBannerViewHolder tied to the host fragment's activity.
 */
package app.home.video.recommend;

import android.view.View;

import cn.com.cs.app.R;

import app.home.banner.AppBannerViewHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class CarouselAdapterFactory implements CBViewHolderCreator {
    public final VideoRecommendFragment host;

    public CarouselAdapterFactory(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_carousel_img_item_vu;
    }

    @Override
    public Holder createHolder(View itemView) {
        // host.activity is read each time a holder is created, not once when the factory is built.
        return new AppBannerViewHolder(this.host.activity, itemView);
    }
}
