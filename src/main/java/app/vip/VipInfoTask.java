/*
 * Action run through ApiClient.checkBeanResult that passes the response's VIP info, together with
 * its URL, to the VIP view held by the model's presenter.
 */
package app.vip;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.VipInfoBean;
import com.jd.jt2.app.bean.VipInfoResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;

final class VipInfoTask implements Action {
    private final VipModel model;
    private final VipInfoResponseBean response;

    VipInfoTask(VipModel model, VipInfoResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        VipHomePresenter presenter = model.presenter;
        VipInfoBean data = response.getData();
        String url = response.getUrl();
        BaseView view = presenter.view;
        // Both values are dropped when the presenter has no view.
        if (view != null) {
            ((VipView) view).setVipInfo(data, url);
        }
    }
}
