package app.home.intelligent;

final class BannerClickListener implements c.c.a.d.b {

    private final IntelligentFragment fragment;

    BannerClickListener(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void w(int position) {
        // Passes the clicked position on; the fragment uses it as an index into bannerList.
        this.fragment.onBannerClick(position);
    }
}
