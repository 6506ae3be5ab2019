/*
 * Supplies the banner widget with page holders for the prize detail screen: each page is inflated
 * from coupon_item_banner and bound by a BannerTextViewHolder built with the detail view's
 * context.
 */
package app.coupon.prize;

import android.view.View;

import app.home.banner.BannerTextViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class CouponBannerHolderFactory implements CBViewHolderCreator {
    public final PrizeDetailView detailView;

    @Override
    public Holder createHolder(View itemView) {
        BannerTextViewHolder holder = new BannerTextViewHolder(detailView.context, itemView);
        // Every holder this factory creates gets the same corner radius of 8.
        holder.cornerRadius = 8;
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item_banner;
    }

    public CouponBannerHolderFactory(PrizeDetailView detailView) {
        this.detailView = detailView;
    }
}
