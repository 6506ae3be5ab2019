package app.topiclist;

final class RefreshListener implements c.p.a.a.m.c_2 {
    private final TopicListLayout layout;

    RefreshListener(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshState) {
        ((c.p.a.a.c_2) refreshState).q(5000);
        // Going back to page 1 makes the result replace the list instead of appending to it.
        layout.pageNum = 1;
        layout.presenter.loadTopicList(1, 10);
    }
}
