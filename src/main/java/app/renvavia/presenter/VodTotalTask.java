/*
 * Shows the comment total from a VodTopicResponseBean through PagerView.showTotal. The list in the
 * same bean is ignored, because the page arrives through VodTopicListConsumer.
 */
package app.renvavia.presenter;

import app.common.task.Action;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

public final class VodTotalTask implements Action {
    public final RenvaViaModel model;
    public final VodTopicResponseBean response;

    public VodTotalTask(RenvaViaModel renvaViaModel, VodTopicResponseBean vodTopicResponseBean) {
        this.model = renvaViaModel;
        this.response = vodTopicResponseBean;
    }

    @Override
    public final void run() {
        RenvaViaModel renvaViaModel = this.model;
        VodTopicResponseBean response = this.response;
        RenvaViaPresenter presenter = renvaViaModel.presenter;
        long total = response.getTotal();
        // When the presenter has no view the task does nothing, so a late count reply is harmless.
        PagerView pagerView = presenter.view;
        if (pagerView != null) {
            pagerView.showTotal(total);
        }
    }
}
