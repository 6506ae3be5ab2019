/*
 * Forwards a banner page tap to IntelligentFragment.onBannerClick with the tapped page position,
 * which indexes into the fragment's bannerList.
 */
package app.home.intelligent;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

final class BannerClickListener implements OnItemClickListener {

    private final IntelligentFragment fragment;

    BannerClickListener(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        this.fragment.onBannerClick(position);
    }
}
