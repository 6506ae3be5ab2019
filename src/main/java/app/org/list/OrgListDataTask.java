/*
 * Delivers a fetched institution list to the screen: run reaches the presenter through the model,
 * takes the response's data and hands it to the presenter's current view.
 */
package app.org.list;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.InstitutionListBean;
import com.jd.jt2.app.bean.InstitutionListResponseBean;
import com.jd.jt2.app.vu.homevideo.org.orglist.OrgListModel;

import java.util.List;

public final class OrgListDataTask implements Action {
    public final OrgListModel model;
    public final InstitutionListResponseBean response;

    public OrgListDataTask(OrgListModel model, InstitutionListResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BasePresenter presenter = this.model.presenter;
        List<InstitutionListBean> data = this.response.getData();
        BaseView view = presenter.view;
        // When the presenter has no view, the list is dropped and nothing is shown.
        if (view != null) {
            ((OrgListView) view).setListData(data);
        }
    }
}
