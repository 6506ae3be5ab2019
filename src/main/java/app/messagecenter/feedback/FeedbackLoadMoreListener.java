/*
 * Handles the load-more gesture on the feedback list. It advances the view's page index and asks
 * the presenter for that page with a page size of 10.
 */
package app.messagecenter.feedback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

public final class FeedbackLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final FeedbackView view;

    public FeedbackLoadMoreListener(FeedbackView feedbackView) {
        super();
        this.view = feedbackView;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        FeedbackView feedbackView = this.view;
        Objects.requireNonNull(feedbackView);
        // Makes the load-more indicator finish after 2000 ms even if no response arrives.
        // FeedbackListUpdateTask also ends it when the page loads.
        refreshHandle.finishLoadMore(2000);
        int page = feedbackView.pageIndex;
        page++;
        // pageIndex is raised before the request so FeedbackListUpdateTask sees the new page. For
        // example, with pageIndex 2, page 3 is requested and later appended.
        feedbackView.pageIndex = page;
        FeedbackView currentView = this.view;
        FeedbackPresenter presenter = currentView.presenter;
        int currentPage = currentView.pageIndex;
        presenter.loadFeedbacks(currentPage, 10);
    }
}
