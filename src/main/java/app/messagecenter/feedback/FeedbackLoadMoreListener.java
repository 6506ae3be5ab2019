package app.messagecenter.feedback;

import c.p.a.a.g.i_2;

import java.util.Objects;

public final class FeedbackLoadMoreListener implements c.p.a.a.m.b {
    public final FeedbackView view;

    public FeedbackLoadMoreListener(FeedbackView feedbackView) {
        super();
        this.view = feedbackView;
    }

    @Override
    public final void a(i_2 state) {
        c.p.a.a.c_2 refreshHandle = (c.p.a.a.c_2) state;
        FeedbackView feedbackView = this.view;
        Objects.requireNonNull(feedbackView);
        refreshHandle.h(2000);
        // pageIndex goes up before the request. When the result arrives the page is above 1, so
        // items are appended rather than replaced.
        int page = feedbackView.pageIndex;
        page++;
        feedbackView.pageIndex = page;
        FeedbackView currentView = this.view;
        FeedbackPresenter presenter = currentView.presenter;
        int currentPage = currentView.pageIndex;
        // Page size 10 matches the first load and the refresh.
        presenter.loadFeedbacks(currentPage, 10);
    }
}
