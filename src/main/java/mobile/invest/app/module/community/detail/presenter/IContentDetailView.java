/*
 * Calls the presenter side makes on the detail page: an empty or error state, the content, and
 * comment pages with append and end-of-paging flags.
 */
package mobile.invest.app.module.community.detail.presenter;

import com.jd.jr.stock.community.detail.bean.CommentListBean;
import com.jd.jr.stock.community.detail.bean.ContentDetailBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;

/**
 * The content detail page as its presenter sees it.
 */
public interface IContentDetailView {
    void showEmptyView(EmptyNewView.EmptyViewType state, String err);

    void setContentDetail(ContentDetailBean detail);

    void setCommentList(CommentListBean comments, boolean isLoadMore, boolean isEnd);
}
