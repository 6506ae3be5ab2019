package app.messagecenter.feedback;

import c.p.a.a.g.i_2;

import java.util.Objects;

public final class FeedbackRefreshListener implements c.p.a.a.m.c_2 {
    public final FeedbackView view;

    public FeedbackRefreshListener(FeedbackView feedbackView) {
        super();
        this.view = feedbackView;
    }

    @Override
    public final void a(i_2 state) {
        c.p.a.a.c_2 refreshHandle = (c.p.a.a.c_2) state;
        FeedbackView feedbackView = this.view;
        Objects.requireNonNull(feedbackView);
        refreshHandle.q(2000);
        // A refresh restarts at page 1, so FeedbackListUpdateTask clears the old items before
        // adding the new ones.
        feedbackView.pageIndex = 1;
        feedbackView.presenter.loadFeedbacks(1, 10);
    }
}
