/*
 * Handles the response to one comment-page request and is created per request with its load-more
 * flag. It acts only while the view is attached, updating the presenter's cursor and passing the
 * page to the view.
 */
package mobile.invest.app.module.community.detail.presenter;

import com.jd.jr.stock.community.detail.bean.CommentListBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;

import jhttp.callback.HttpCallback;

/**
 * A page of comments: handed to the view, and its last id kept for the next page.
 */
public class CommentListObserver implements HttpCallback<CommentListBean> {
    public final ContentDetailPresenter presenter;
    public final boolean isLoadMore;

    public CommentListObserver(ContentDetailPresenter presenter, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        // A failed load-more stays silent so the shown comments remain; only a first-page failure
        // shows the error view.
        if (presenter.isViewAttached() && !isLoadMore) {
            presenter.view.showEmptyView(EmptyNewView.EmptyViewType.TAG_EXCEPTION, errMsg);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(CommentListBean data) {
        if (!presenter.isViewAttached()) return;
        // A null body or an empty first page shows the no-data view. A null body stops here, while
        // an empty first page still updates the cursor and the list.
        if (data == null || ((data.getResultList() == null || data.getResultList().isEmpty()) && !isLoadMore)) {
            presenter.view.showEmptyView(EmptyNewView.EmptyViewType.TAG_NO_DATA, "暂无评论");
            if (data == null) return;
        }
        // A null lastId resets the cursor to "".
        presenter.cursor = data.getLastId() == null ? "" : data.getLastId();
        presenter.view.setCommentList(data, isLoadMore, data.isEnd());
    }
}
