/*
 * Applies one page of live-list results to VipLiveListActivity. It closes the pull-refresh or
 * load-more indicator, then either shows the list with the new items or, when the page is empty,
 * falls back to the empty layout and stops further paging.
 */
package app.activity.events;

import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.VipLiveListActivity;

import java.util.List;

public final class LiveListRefresher implements Runnable {
    public final VipLiveListActivity activity;
    public final List list;

    public LiveListRefresher(final VipLiveListActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        final VipLiveListActivity self = activity;
        if (self.refreshLayout != null) {
            // A pageNum of 1 or below means a pull-to-refresh, and anything higher means a
            // load-more.
            if (self.pageNum <= 1) self.refreshLayout.finishRefresh();
            else self.refreshLayout.finishLoadMore();
        }

        if (!CommonUtils.isEmptyList(list)) {
            self.recyclerView.setVisibility(View.VISIBLE);
            self.emptyLayout.setVisibility(View.GONE);
            // Both branches pass a page size of 20, and page one is passed as the literal 1.
            if (self.pageNum == 1)
                self.adapter.updateList(self.toVideoDataList(list), 1, 20);
            else
                self.adapter.updateList(self.toVideoDataList(list), self.pageNum, 20);
        } else {
            // With no new items, the empty layout appears only when the adapter already holds no
            // items, so earlier pages stay visible.
            self.recyclerView.setVisibility(self.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            self.emptyLayout.setVisibility(self.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            if (self.refreshLayout != null) {
                self.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
