/*
 * RxJava consumer that casts each topic-list response and passes it to ApiClient.checkBeanResult,
 * along with ReturnErrorLogger2 and a TopicListRunnable built from it; items of other types throw
 * ClassCastException.
 */
package app.live.vod;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 主题列表
 */
public final class TopicResponseConsumer implements Consumer {
    public final VodModel model;

    public TopicResponseConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        VodTopicResponseBean response = (VodTopicResponseBean) o;
        ApiClient.checkBeanResult(response, new TopicListRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
