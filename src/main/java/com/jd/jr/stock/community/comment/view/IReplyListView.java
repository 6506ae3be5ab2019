/*
 * Callbacks the comment detail presenter uses to hand the view its first page, later reply pages
 * and empty or error states.
 */
package com.jd.jr.stock.community.comment.view;

import com.jd.jr.stock.community.detail.bean.ReplyBean;
import com.jd.jr.stock.community.detail.bean.ReplyListBean;
import com.jd.jr.stock.community.detail.bean.ReplyMainCommentBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;

import java.util.List;

/**
 * 评论详情页（一条评论及其回复）的视图：首页、主评论、更多回复与空/异常状态。
 */
public interface IReplyListView {
    /** 首页：主评论、是否可评论与第一页回复 */
    void onCommentList(ReplyListBean list);

    void onMainComment(ReplyMainCommentBean comment);

    /** 一页回复；isEnd 为 true 时没有下一页 */
    void onMoreComment(List<ReplyBean> list, boolean isLoadMore, boolean isEnd);

    /**
     * The shown presenter calls this only for a first load: TAG_EXCEPTION with the server's
     * message on failure, TAG_NO_DATA with "" on null data.
     */
    void onEmptyNew(EmptyNewView.EmptyViewType type, String msg);
}
