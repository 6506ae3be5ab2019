/*
 * Checks a parsed topic response with NetworkClient.checkBeanResult, passing ReturnErrorLogger2
 * and a TotalCountSender that posts the response total to the fragment.
 */
package app.pagersnap.comment;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TopicResponseConsumer<T> implements Consumer {
    public final PagerSnapModel model;

    public TopicResponseConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        VodTopicResponseBean it = (VodTopicResponseBean) o;
        // A null response throws here, before any check runs.
        Intrinsics.checkNotNullParameter(it, "it");
        NetworkClient.checkBeanResult(it, new TotalCountSender(this, it), ReturnErrorLogger2.INSTANCE);
    }
}
