/*
 * Creates page holders for the ConvenientBanner that BannerNewsAdapter sets up. Each page uses the
 * big_carousel_img_item_vu layout and an AppBannerViewHolder built with the adapter's context.
 */
package app.ui.list;

import android.view.View;

import app.home.banner.AppBannerViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class BannerImageFactory implements CBViewHolderCreator {

    public final BannerNewsAdapter adapter;
    public BannerImageFactory(BannerNewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new AppBannerViewHolder(adapter.context, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_carousel_img_item_vu;
    }
}
