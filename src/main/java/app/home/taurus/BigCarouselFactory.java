/*
 * Gives the carousel its item layout and a view holder bound to the fragment's activity, so each
 * banner page is inflated from big_carousel_img_item_vu.
 */
package app.home.taurus;

import android.view.View;

import app.home.banner.AppBannerViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class BigCarouselFactory implements CBViewHolderCreator {
    public final DalmeVikFragment fragment;

    @Override
    public Holder createHolder(View itemView) {
        // fragment.activity is read on each call, so the fragment must already have its activity
        // when pages are created.
        return new AppBannerViewHolder(fragment.activity, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_carousel_img_item_vu;
    }

    public BigCarouselFactory(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
