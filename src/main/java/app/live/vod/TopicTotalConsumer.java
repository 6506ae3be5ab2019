/*
 * Consumer for the same VodTopicResponseBean type as TopicResponseConsumer, but its action,
 * TotalRunnable, shows only the total and ignores the list; checking goes through
 * ApiClient.checkBeanResult with ReturnErrorLogger2.
 */
package app.live.vod;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class TopicTotalConsumer implements Consumer {
    public final VodModel model;

    public TopicTotalConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        VodTopicResponseBean response = (VodTopicResponseBean) o;
        ApiClient.checkBeanResult(response, new TotalRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
