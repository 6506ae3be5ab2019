/*
 * Pull-down handler for the live list: it tells the layout to end the refresh animation after 5000
 * ms, resets pageNum to 1, then asks the activity to request that first page again.
 */
package app.activity.events;

import com.jd.jt2.app.activities.VipLiveListActivity;

public final class VipLiveRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final VipLiveListActivity activity;

    public VipLiveRefreshListener(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // Restart from the first page
        activity.pageNum = 1;
        activity.requestPage();
    }
}
