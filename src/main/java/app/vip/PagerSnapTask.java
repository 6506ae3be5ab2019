/*
 * Action run through ApiClient.checkBeanResult that passes the response's pager snap list to the
 * VIP view held by the model's presenter.
 */
package app.vip;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;

import java.util.List;

final class PagerSnapTask implements Action {
    private final VipModel model;
    private final PagerSnapResponseBean response;

    PagerSnapTask(VipModel model, PagerSnapResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        VipHomePresenter presenter = model.presenter;
        List<PagerSnapBean> data = response.getData();
        BaseView view = presenter.view;
        // Nothing is delivered when the presenter has no view.
        if (view != null) {
            ((VipView) view).setPagerSnapList(data);
        }
    }
}
