/*
 * Tells the banner library which layout to inflate for each intelligent-video banner page and
 * wraps each page in a BannerToggleViewHolder bound to the fragment's host activity.
 */
package app.home.intelligent;

import android.view.View;

import app.home.banner.BannerToggleViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class IntelligentBannerHolderCreator implements CBViewHolderCreator {

    private final IntelligentFragment fragment;

    public IntelligentBannerHolderCreator(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Holder createHolder(View itemView) {
        // The toggle flag is read from bannerList when the holder is built, so it is true only if
        // more than one banner exists at that moment.
        return new BannerToggleViewHolder(
                this.fragment.hostActivity,
                itemView, this.fragment.bannerList.size() > 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.intelligent_banner_item;
    }

}
