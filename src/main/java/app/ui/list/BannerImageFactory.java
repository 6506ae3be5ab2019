package app.ui.list;

import android.view.View;

import app.home.banner.AppBannerViewHolder;

import cn.com.cs.app.R;

/**
 * Returns the banner page layout and wraps each page view in an AppBannerViewHolder built with the
 * adapter's context.
 */
public class BannerImageFactory implements c.c.a.c.a {

    public final BannerNewsAdapter adapter;
    public BannerImageFactory(BannerNewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public c.c.a.c.b b(View itemView) {
        return new AppBannerViewHolder(adapter.context, itemView);
    }

    @Override
    public int a() {
        return R.layout.big_carousel_img_item_vu;
    }
}
