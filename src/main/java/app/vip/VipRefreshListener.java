/*
 * Handles pull-down refresh on the VIP home screen. Logged-out users get the refresh ended at
 * once. For logged-in users, the "music_click" cache entry is cleared and the VIP info and user
 * VIP data are reloaded.
 */
package app.vip;

import app.util.KeyValueStore;
import app.util.LoginHelper;

final class VipRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    private final VipHomeFragment presenter;

    VipRefreshListener(VipHomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshState) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshState;
        // Schedules a finish after 5000 ms as a fallback for the logged-in path.
        refreshLayout.finishRefresh(5000);
        if (!LoginHelper.isLoggedIn()) {
            // No request is made when logged out, so the indicator is ended immediately instead of
            // waiting for the fallback.
            refreshLayout.finishRefresh();
        } else {
            KeyValueStore.cache.remove("music_click");
            presenter.vipPresenter.loadVipInfo();
            presenter.vipPresenter.loadUserVip();
        }
    }
}
