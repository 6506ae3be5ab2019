package app.home.institutional;

import android.view.View;

import app.home.banner.BannerSimpleViewHolder;

import cn.com.cs.app.R;

/**
 * Each banner page uses the institution_banner_item layout and a BannerSimpleViewHolder tied to
 * the fragment's host activity.
 */
public class InstitutionalBannerHolderCreator implements c.c.a.c.a {

    private final InstitutionalFragment fragment;

    public InstitutionalBannerHolderCreator(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public c.c.a.c.b b(View itemView) {
        return new BannerSimpleViewHolder(fragment.hostActivity, itemView);
    }

    @Override
    public int a() { return R.layout.institution_banner_item; }

}
