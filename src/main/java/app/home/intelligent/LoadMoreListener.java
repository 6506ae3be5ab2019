/*
 * Adapts the refresh library's load-more callback to IntelligentFragment.onLoadMore, passing the
 * layout through so the fragment can cast it to SmartRefreshLayout.
 */
package app.home.intelligent;

final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    private final IntelligentFragment fragment;

    LoadMoreListener(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.fragment.onLoadMore(refreshLayout);
    }
}
