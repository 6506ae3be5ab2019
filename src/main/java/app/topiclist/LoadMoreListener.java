package app.topiclist;

final class LoadMoreListener implements c.p.a.a.m.b {
    private final TopicListLayout layout;

    LoadMoreListener(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshState) {
        ((c.p.a.a.c_2) refreshState).h(5000);
        // The page number goes up before the request, so the result is appended instead of
        // replacing the list.
        int pageNum = ++layout.pageNum;
        layout.presenter.loadTopicList(pageNum, 10);
    }
}
