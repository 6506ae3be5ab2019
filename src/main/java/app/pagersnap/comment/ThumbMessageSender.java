/*
 * Action that posts an empty message 5002 to the fragment's handler once MessageConsumer's reply
 * check runs it. Nothing is sent when the presenter has no view.
 */
package app.pagersnap.comment;

import android.os.Message;

import app.common.task.Action;

public final class ThumbMessageSender implements Action {

    public final MessageConsumer outer;

    public ThumbMessageSender(MessageConsumer outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        PagerSnapPresenter presenter = this.outer.model.presenter;
        PagerSnapFragment fragment = presenter.view;
        if (fragment != null) {
            Message msg = fragment.messageHandler.obtainMessage(5002);
            fragment.messageHandler.sendMessage(msg);
        }
    }
}
