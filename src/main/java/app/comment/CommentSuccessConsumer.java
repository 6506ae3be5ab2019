/*
 * Receives a parsed comment response and passes it to NetworkClient.checkBeanResult together with
 * a CommentLoadTask, which pushes the data to the view, and ReturnErrorLogger2.
 */
package app.comment;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.CommentResponseBean;
import com.jd.jt2.app.vu.comment.CommentModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CommentSuccessConsumer implements Consumer {
    public final CommentModel model;

    public CommentSuccessConsumer(CommentModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        CommentResponseBean bean = (CommentResponseBean) o;
        NetworkClient.checkBeanResult(bean, new CommentLoadTask(model, bean), ReturnErrorLogger2.INSTANCE);
    }
}
