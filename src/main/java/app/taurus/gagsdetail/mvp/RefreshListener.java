/*
 * Pull-to-refresh handler for the detail screen. It makes the spinner finish after at most 5000 ms
 * and sends the detail request again.
 */
package app.taurus.gagsdetail.mvp;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final GagsDetailLayout layout;

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        GagsDetailLayout gagsDetailLayout = this.layout;
        Objects.requireNonNull(gagsDetailLayout);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        gagsDetailLayout.requestDetail();
    }

    public RefreshListener(GagsDetailLayout gagsDetailLayout) {
        this.layout = gagsDetailLayout;
    }
}
