/*
 * Consumer for the comment page reply in requestComments. It passes the list and total straight to
 * showTopicList without any result-code check, unlike VodTopicConsumer on the parallel count
 * request.
 */
package app.renvavia.presenter;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class VodTopicListConsumer implements Consumer {
    public final RenvaViaModel model;

    public VodTopicListConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        VodTopicResponseBean vodTopicResponseBean = (VodTopicResponseBean) obj;
        RenvaViaPresenter presenter = renvaViaModel.presenter;
        List<VodTopicBean> topicList = vodTopicResponseBean.getList();
        long total = vodTopicResponseBean.getTotal();
        PagerView pagerView = presenter.view;
        // With no view attached the page is dropped and not kept for a later view.
        if (pagerView != null) {
            pagerView.showTopicList(topicList, total);
        }
    }
}
