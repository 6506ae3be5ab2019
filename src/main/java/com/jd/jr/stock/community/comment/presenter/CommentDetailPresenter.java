/*
 * Loads the comment detail in pages: a first load resets the cursor and hands the whole response,
 * main comment included, to the view, while later loads append replies. Each successful response
 * moves cursor to its lastId, which the next request sends as its starting point. Results are
 * dropped once the view is detached.
 */
package com.jd.jr.stock.community.comment.presenter;

import com.jd.jr.stock.community.comment.view.IReplyListView;
import com.jd.jr.stock.community.detail.bean.ReplyListBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import mobile.invest.app.module.core.base.mvp.BasePresenter;

/**
 * 加载评论详情：主评论与回复分页，记住最后一条回复的 id 作为下一页的起点。
 */
public class CommentDetailPresenter extends BasePresenter<IReplyListView> {
    /**
     * Sent as pageSize on every request.
     */
    public static final int PAGE_SIZE = 20;
    /** 已加载的最后一条回复 id，首页前为 "" */
    public String cursor = "";

    public CommentDetailPresenter(IReplyListView view) {
        super(view);
    }

    public void requestReplyList(String targetId, String commentId, final boolean isLoadMore) {
        // A first load starts from the beginning; a load-more keeps the cursor from the previous
        // response.
        if (!isLoadMore) {
            cursor = "";
        }
        HttpRequest<CommentDetailService> request = new HttpRequest<>();
        request.create(context, CommentDetailService.class, 2);
        request.observe(new HttpCallback<ReplyListBean>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                // Load-more failures are silent; only a failed first load swaps in the exception
                // view with the server's message.
                if (isViewAttached() && !isLoadMore) {
                    view.onEmptyNew(EmptyNewView.EmptyViewType.TAG_EXCEPTION, errMsg);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(ReplyListBean data) {
                if (!isViewAttached()) {
                    return;
                }
                // Null data on a first load shows the no-data view; on a load-more it is ignored
                // and the cursor stays as it was.
                if (data == null) {
                    if (!isLoadMore) {
                        view.onEmptyNew(EmptyNewView.EmptyViewType.TAG_NO_DATA, "");
                    }
                    return;
                }
                // Updated before the view callback; a null lastId sets it back to "", the same
                // value a first load sends.
                cursor = data.getLastId() == null ? "" : data.getLastId();
                if (isLoadMore) {
                    // isLoadMore is always true on this branch; isEnd tells the view whether
                    // another page exists.
                    view.onMoreComment(data.getReplyList(), true, data.isEnd());
                } else {
                    view.onCommentList(data);
                }
            }
        }, request.service.queryReplyList(targetId, commentId, cursor, PAGE_SIZE));
    }
}
