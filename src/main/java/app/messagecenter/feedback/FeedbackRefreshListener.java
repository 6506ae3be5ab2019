/*
 * Handles pull-to-refresh on the feedback list by going back to page 1 and reloading it.
 */
package app.messagecenter.feedback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

public final class FeedbackRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final FeedbackView view;

    public FeedbackRefreshListener(FeedbackView feedbackView) {
        super();
        this.view = feedbackView;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        FeedbackView feedbackView = this.view;
        Objects.requireNonNull(feedbackView);
        // Lets the refresh indicator close after 2000 ms if no response ends it sooner.
        refreshHandle.finishRefresh(2000);
        // Resetting pageIndex to 1 makes FeedbackListUpdateTask end the refresh and clear the old
        // items before it adds the new page.
        feedbackView.pageIndex = 1;
        feedbackView.presenter.loadFeedbacks(1, 10);
    }
}
