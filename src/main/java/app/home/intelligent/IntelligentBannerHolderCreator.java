package app.home.intelligent;

import android.view.View;

import app.home.banner.BannerToggleViewHolder;

import cn.com.cs.app.R;

public class IntelligentBannerHolderCreator implements c.c.a.c.a {

    private final IntelligentFragment fragment;

    public IntelligentBannerHolderCreator(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public c.c.a.c.b b(View itemView) {
        // Whether bannerList holds more than one item is read when each holder is created and is
        // not updated afterwards.
        return new BannerToggleViewHolder(
                this.fragment.hostActivity,
                itemView, this.fragment.bannerList.size() > 1);
    }

    @Override
    public int a() {
        return R.layout.intelligent_banner_item;
    }

}
