/*
 * Delivers a loaded comment page to the screen by reading the reply's list and passing it to the
 * view's showComments. The view is reached through model.presenter, the same path the other tasks
 * in this package use.
 */
package app.renvavia.presenter;

import app.common.task.Action;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import java.util.List;

public final class CommentListTask implements Action {
    public final RenvaViaModel model;
    public final VodTopicResponseBean.CommentListResponse response;

    public CommentListTask(RenvaViaModel renvaViaModel, VodTopicResponseBean.CommentListResponse commentListResponse) {
        this.model = renvaViaModel;
        this.response = commentListResponse;
    }

    @Override
    public final void run() {
        RenvaViaModel renvaViaModel = this.model;
        VodTopicResponseBean.CommentListResponse response = this.response;
        RenvaViaPresenter presenter = renvaViaModel.presenter;
        List<VodTopicBean.CommentList> topicList = response.getList();
        // When the presenter holds no view, the list is dropped without error and is not kept for
        // a later view.
        PagerView pagerView = presenter.view;
        if (pagerView != null) {
            pagerView.showComments(topicList);
        }
    }
}
