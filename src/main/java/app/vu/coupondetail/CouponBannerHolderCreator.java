/*
 * Supplies holders for the coupon detail banner. Each page inflates coupon_item_banner and is
 * bound by a BannerTextViewHolder built with the detail view's context and a corner radius of 8.
 */
package app.vu.coupondetail;

import android.view.View;

import app.home.banner.BannerTextViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class CouponBannerHolderCreator implements CBViewHolderCreator {

    public final CouponDetailView view;
    public CouponBannerHolderCreator(CouponDetailView view) {
        this.view = view;
    }

    @Override
    public Holder createHolder(View itemView) {
        BannerTextViewHolder holder = new BannerTextViewHolder(view.context, itemView);
        holder.cornerRadius = 8;
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item_banner;
    }

}
