/*
 * Forwards the pull-down refresh callback to the fragment's onPullDownRefresh, which reloads every
 * section starting from page 1.
 */
package app.home.institutional;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final InstitutionalFragment fragment;

    public RefreshListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        fragment.onPullDownRefresh(layout);
    }
}
