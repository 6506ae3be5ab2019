package app.comment;

/**
 * pull refresh
 *
 */
public final class CommentRefreshListener implements c.p.a.a.m.c_2 {
    public final CommentView view;

    public CommentRefreshListener(CommentView view) {
        this.view = view;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).q(5000);

        // Going back to page 1 makes setListData replace the list rather than append to it.
        view.pageIndex = 1;
        // The page size of 10 must match the one used by load-more.
        view.presenter.requestComments(view.infoId, view.pageIndex, 10);
    }
}
