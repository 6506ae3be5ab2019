/*
 * Action that passes a comment-list response's list to the presenter's view through
 * showCommentList.
 */
package app.live.vod;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

import java.util.List;

/**
 * 评论列表
 */
public final class CommentListRunnable implements Action {
    public final VodModel model;
    public final VodTopicResponseBean.CommentListResponse commentResponse;

    public CommentListRunnable(VodModel model, VodTopicResponseBean.CommentListResponse commentResponse) {
        this.model = model;
        this.commentResponse = commentResponse;
    }

    @Override
    public final void run() {
        // The presenter and its view are looked up when the action runs, not when it is built, so
        // a view detached in between misses the update; the list is passed exactly as getList
        // returns it, with no null or empty check.
        VodPresenter presenter = model.presenter;
        List<VodTopicBean.CommentList> commentList = commentResponse.getList();
        BaseView view = presenter.view;
        // With no attached view the list is dropped silently. The cast assumes the view implements
        // ObleRaView.
        if (view != null) {
            ((ObleRaView) view).showCommentList(commentList);
        }
    }
}
