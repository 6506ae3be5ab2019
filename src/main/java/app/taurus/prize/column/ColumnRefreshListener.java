/*
 * Pull-to-refresh listener for a GagsColumnFragment. It resets the page number to 1 and requests
 * the first page of 10 entries for the fragment's prizeId.
 */
package app.taurus.prize.column;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

public final class ColumnRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final GagsColumnFragment fragment;

    public ColumnRefreshListener(GagsColumnFragment gagsColumnFragment) {
        this.fragment = gagsColumnFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        GagsColumnFragment gagsColumnFragment = this.fragment;
        Objects.requireNonNull(gagsColumnFragment);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishRefresh(5000);
        gagsColumnFragment.pageNum = 1;
        gagsColumnFragment.presenter.loadGags(1, 10, "3", gagsColumnFragment.prizeId);
    }
}
