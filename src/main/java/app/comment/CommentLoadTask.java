/*
 * Runs once a comment response has passed the network client's result check, passing the page of
 * comments and both totals to the presenter's current view.
 */
package app.comment;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.CommentBean;
import com.jd.jt2.app.bean.CommentResponseBean;
import com.jd.jt2.app.vu.comment.CommentModel;

import java.util.List;

/**
 * comment load
 *
 */

public final class CommentLoadTask implements Action {

    public final CommentModel model;
    public final CommentResponseBean response;

    public CommentLoadTask(CommentModel model, CommentResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        // The presenter is read from the model at run time, not captured earlier, so the view is
        // whatever is attached when the task runs.
        BasePresenter presenter = model.presenter;
        List<CommentBean> data = response.getData();
        long total = response.getTotal();
        long commentTotal = response.getCommentTotal();
        BaseView view = presenter.view;
        // If the presenter has no view the response is dropped without error.
        if (view != null) {
            ((CommentContract) view).showComments(data, total, commentTotal);
        }
    }
}
