/*
 * Action run through ApiClient.checkBeanResult. It passes the music detail list, together with the
 * response's total count, to the VIP view held by the model's presenter.
 */
package app.vip;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;

import java.util.List;

final class MusicDetailTask implements Action {
    private final VipModel model;
    private final MusicDetailListResponseBean response;

    MusicDetailTask(VipModel model, MusicDetailListResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        VipHomePresenter presenter = model.presenter;
        List<MusicDetailDataBean> data = response.getData();
        long total = response.getTotal();
        BaseView view = presenter.view;
        // With no view on the presenter, the list and total are dropped.
        if (view != null) {
            ((VipView) view).setMusicDetail(data, total);
        }
    }
}
