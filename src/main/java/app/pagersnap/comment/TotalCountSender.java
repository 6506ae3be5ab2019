/*
 * Action that posts a topic response's total to the fragment's handler as message 5005, with the
 * count boxed as a Long in the message's obj.
 */
package app.pagersnap.comment;

import android.os.Message;

import app.common.task.Action;

import com.jd.jt2.app.bean.VodTopicResponseBean;

public final class TotalCountSender implements Action {

    public final TopicResponseConsumer outer;
    public final VodTopicResponseBean bean;

    public TotalCountSender(TopicResponseConsumer outer, VodTopicResponseBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public final void run() {
        PagerSnapPresenter presenter = this.outer.model.presenter;
        long total = bean.getTotal();

        PagerSnapFragment fragment = presenter.view;
        // With no view attached, the total is dropped.
        if (fragment != null) {
            Message msg = fragment.messageHandler.obtainMessage(5005, Long.valueOf(total));
            fragment.messageHandler.sendMessage(msg);
        }
    }
}
