/*
 * Action that hands a response bean's data list to the presenter's view, if one is attached.
 * DownLoadZoneResponseConsumer builds one for each response. It runs on whatever thread invokes
 * it, so the view's showDownLoadData must bring the list to its own thread; DownLoadZoneView does
 * this with a Handler.
 */
package c.a.a.a.h.taurusdownload;

import app.common.task.Action;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.download.DownLoadZoneModel;

import java.util.List;

public final class DownLoadZoneNotifier implements Action {
    public final DownLoadZoneModel model;
    public final TaurusGagsListResponseBean response;

    public DownLoadZoneNotifier(DownLoadZoneModel downLoadZoneModel, TaurusGagsListResponseBean taurusGagsListResponseBean) {
        this.model = downLoadZoneModel;
        this.response = taurusGagsListResponseBean;
    }

    @Override
    public final void run() {
        TaurusGagsListResponseBean responseBean = this.response;
        DownLoadZonePresenter presenter = this.model.presenter;
        List<TaurusGagsBean> data = responseBean.getData();
        DownLoadZoneListView view = presenter.view;
        if (view != null) {
            view.showDownLoadData(data);
        }
    }
}
