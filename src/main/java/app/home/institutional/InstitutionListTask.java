/*
 * Delivers one institution list response to the screen: run reaches the view through
 * model.presenter and calls setListData with the response's data. The fragment then decides by
 * pageNum whether that data refreshes or extends the grid.
 */
package app.home.institutional;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.InstitutionListBean;
import com.jd.jt2.app.bean.InstitutionListResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import java.util.List;

/**
 * 机构列表数据事件
 */
public final class InstitutionListTask implements Action {

    public final InstitutionalModel model;
    public final InstitutionListResponseBean response;

    public InstitutionListTask(InstitutionalModel model, InstitutionListResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BasePresenter presenter = model.presenter;
        List<InstitutionListBean> data = response.getData();
        BaseView view = presenter.view;
        // Without an attached view the list is discarded and nothing is posted to the fragment.
        if (view != null) {
            ((InstitutionalView) view).setListData(data);
        }
    }
}
