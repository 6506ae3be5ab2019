/*
 * RxJava callback for a comment-list reply. It casts the emitted object to CommentListResponse,
 * wraps it in a CommentListTask bound to the same model, and hands reply, task and
 * ReturnErrorLogger2 to NetworkClient.checkBeanResult.
 */
package app.renvavia.presenter;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class CommentListConsumer implements Consumer {
    public final RenvaViaModel model;

    public CommentListConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        // Any other emitted type fails here with ClassCastException, before checkBeanResult is
        // reached.
        VodTopicResponseBean.CommentListResponse commentListResponse = (VodTopicResponseBean.CommentListResponse) obj;
        Objects.requireNonNull(renvaViaModel);
        NetworkClient.checkBeanResult(commentListResponse, new CommentListTask(renvaViaModel, commentListResponse), ReturnErrorLogger2.INSTANCE);
    }
}
