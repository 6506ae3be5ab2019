/*
 * Action that takes the comment list from a response and posts it to the fragment's message
 * handler as message 5003, with the list as the message's obj.
 */
package app.pagersnap.comment;

import android.os.Message;

import app.common.task.Action;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;

import java.util.List;

public final class CommentListSender implements Action {

    public final CommentListResponseConsumer outer;
    public final VodTopicResponseBean.CommentListResponse response;

    public CommentListSender(CommentListResponseConsumer outer, VodTopicResponseBean.CommentListResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void run() {
        // The presenter is reached through the consumer's model, and a null presenter throws when
        // its view is read.
        PagerSnapPresenter presenter = this.outer.model.presenter;
        List<VodTopicBean.CommentList> list = response.getList();

        PagerSnapFragment fragment = presenter.view;
        // When the presenter has no view, the list is dropped.
        if (fragment != null) {
            Message msg = fragment.messageHandler.obtainMessage(5003, list);
            fragment.messageHandler.sendMessage(msg);
        }
    }
}
