/*
 * Pull-up handler for the live list: it tells the layout to end the load-more animation after 5000
 * ms, advances pageNum by one, then asks the activity for that page.
 */
package app.activity.events;

import com.jd.jt2.app.activities.VipLiveListActivity;

public final class VipLiveLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final VipLiveListActivity activity;

    public VipLiveLoadMoreListener(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // Move on to the next page
        activity.pageNum++;
        activity.requestPage();
    }
}
