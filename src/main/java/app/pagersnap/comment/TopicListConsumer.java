/*
 * Takes a parsed topic response and hands its list straight to the fragment's onTopicsLoaded, with
 * no result code check and no handler message.
 */
package app.pagersnap.comment;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicListConsumer<T> implements Consumer {
    public final PagerSnapModel model;

    public TopicListConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        VodTopicResponseBean it = (VodTopicResponseBean) o;
        Intrinsics.checkNotNullParameter(it, "it");

        PagerSnapPresenter presenter = this.model.presenter;
        List<VodTopicBean> list = it.getList();
        long totalCount = it.getTotal();

        // A null view drops the list, while a null presenter throws when its view is read.
        PagerSnapFragment fragment = presenter.view;
        if (null != fragment)
            fragment.onTopicsLoaded(list);

    }
}
