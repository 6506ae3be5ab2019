/*
 * RxJava consumer for comment-list responses. It casts each item and passes it to
 * ApiClient.checkBeanResult, together with ReturnErrorLogger2 and a CommentListRunnable built from
 * the same response.
 */
package app.live.vod;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 评论列表
 */
public final class CommentResponseConsumer implements Consumer {
    public final VodModel model;

    public CommentResponseConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        // Any item of another type throws ClassCastException here.
        VodTopicResponseBean.CommentListResponse response = (VodTopicResponseBean.CommentListResponse) o;
        ApiClient.checkBeanResult(response, new CommentListRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
