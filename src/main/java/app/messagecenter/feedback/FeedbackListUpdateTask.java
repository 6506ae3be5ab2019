/*
 * Applies one loaded page of feedback to a FeedbackView on the UI thread. It first ends the
 * running refresh or load-more gesture, then either shows the empty state or fills the adapter.
 * The view's pageIndex tells a first page apart from a later one.
 */
package app.messagecenter.feedback;

import android.view.View;

import app.ui.adapter.FeedbackAdapter;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.FeedbackDataBean;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;
import java.util.Objects;

public final class FeedbackListUpdateTask implements Runnable {
    public final FeedbackView view;
    public final List<FeedbackDataBean.FeedbackBean> list;

    public FeedbackListUpdateTask(FeedbackView feedbackView, List<FeedbackDataBean.FeedbackBean> list) {
        super();
        this.view = feedbackView;
        this.list = list;
    }

    @Override
    public void run() {
        Jt2RefreshLayout refreshLayout = view.refreshLayout;
        if (refreshLayout != null) {
            // Page 1 or below ends the refresh; any later page ends load-more.
            if (view.pageIndex <= 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        boolean empty = CommonUtils.isEmptyList(this.list);
        // An empty page marks the end of the data. The empty view appears only if the adapter
        // still has no items, so an empty page 3 keeps the items from pages 1 and 2 on screen.
        if (empty) {
            Jt2RefreshLayout loadLayout = view.refreshLayout;
            if (loadLayout != null) {
                loadLayout.finishLoadMoreWithNoMoreData();
            }
            view.emptyView.setVisibility(view.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            view.recyclerView.setVisibility(view.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        } else {
            view.emptyView.setVisibility(View.GONE);
            view.recyclerView.setVisibility(View.VISIBLE);
            FeedbackAdapter adapter = view.adapter;
            int page = view.pageIndex;
            Objects.requireNonNull(adapter);
            if (!CommonUtils.isEmptyList(this.list)) {
                // Page 1 replaces the list: after a refresh resets pageIndex to 1, the old items
                // are cleared first. Page 3, by contrast, is appended after pages 1 and 2.
                if (page == 1) {
                    adapter.feedbackList.clear();
                }
                adapter.feedbackList.addAll(this.list);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
