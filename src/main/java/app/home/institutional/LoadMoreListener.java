/*
 * Forwards the refresh layout's load-more callback, with the same layout, to the fragment's
 * onPullUpLoadMore, which advances the video page.
 */
package app.home.institutional;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final InstitutionalFragment fragment;

    public LoadMoreListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        fragment.onPullUpLoadMore(layout);
    }
}
