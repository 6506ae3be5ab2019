package app.home.taurus;

import android.view.View;

import app.home.banner.AppBannerViewHolder;

import cn.com.cs.app.R;

/**
 * Supplies the carousel's item layout and wraps each inflated item view in an AppBannerViewHolder.
 */
public class BigCarouselFactory implements c.c.a.c.a {
    public final DalmeVikFragment fragment;

    @Override
    public c.c.a.c.b b(View itemView) {
        return new AppBannerViewHolder(fragment.activity, itemView);
    }

    @Override
    public int a() {
        return R.layout.big_carousel_img_item_vu;
    }

    public BigCarouselFactory(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
