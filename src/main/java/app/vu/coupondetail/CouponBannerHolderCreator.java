package app.vu.coupondetail;

import android.view.View;

import app.home.banner.BannerTextViewHolder;

import cn.com.cs.app.R;

/**
 * Supplies the coupon banner's item layout and view holders. Each holder gets a corner radius of
 * 8.
 */
public class CouponBannerHolderCreator implements c.c.a.c.a {

    public final CouponDetailView view;
    public CouponBannerHolderCreator(CouponDetailView view) {
        this.view = view;
    }

    @Override
    public c.c.a.c.b b(View itemView) {
        BannerTextViewHolder holder = new BannerTextViewHolder(view.context, itemView);
        holder.cornerRadius = 8;
        return holder;
    }

    @Override
    public int a() {
        return R.layout.coupon_item_banner;
    }

}
