/*
 * Adapts the refresh library's pull-to-refresh callback to IntelligentFragment.onRefresh, which
 * restarts all of the screen's loads through initLoad.
 */
package app.home.intelligent;

final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    private final IntelligentFragment fragment;

    RefreshListener(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.fragment.onRefresh(refreshLayout);
    }

}
