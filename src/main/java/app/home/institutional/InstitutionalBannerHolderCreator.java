/*
 * Supplies the banner library with the item layout for institutional banner pages and wraps each
 * inflated page view in a BannerSimpleViewHolder bound to the fragment's host activity.
 */
package app.home.institutional;

import android.view.View;

import app.home.banner.BannerSimpleViewHolder;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class InstitutionalBannerHolderCreator implements CBViewHolderCreator {

    private final InstitutionalFragment fragment;

    public InstitutionalBannerHolderCreator(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new BannerSimpleViewHolder(fragment.hostActivity, itemView);
    }

    @Override
    public int getLayoutId() { return R.layout.institution_banner_item; }

}
