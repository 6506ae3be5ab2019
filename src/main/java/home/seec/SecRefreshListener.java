/*
 * Pull-to-refresh handler that forwards to the fragment's setNextPageReady, casting the layout to
 * SmartRefreshLayout, so it only works when attached to one.
 */
package home.seec;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class SecRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final HomeSecFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        fragment.setNextPageReady((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout);
    }

    public SecRefreshListener(HomeSecFragment fragment) {
        this.fragment = fragment;
    }
}
