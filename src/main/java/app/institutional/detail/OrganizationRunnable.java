/*
 * Sends an organization response to the screen. It reaches the presenter through the model, takes
 * the OrganizationBean from the response and calls showOrganization on the presenter's view. If
 * the view is gone, the result is dropped.
 */
package app.institutional.detail;

import com.jd.jt2.app.bean.OrganizationBean;
import com.jd.jt2.app.bean.OrganizationResponseBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.common.task.Action;

/**
 * Shows the organization on the view, if it is still attached.
 */
public final class OrganizationRunnable implements Action {
    public final InstitutionalDetailModel model;
    public final OrganizationResponseBean response;

    public OrganizationRunnable(InstitutionalDetailModel model, OrganizationResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BaseModel baseModel = model;
        OrganizationResponseBean response = this.response;
        // The presenter must be an InstitutionalDetailPresenter, or this cast throws before the
        // view check.
        BasePresenter presenter = (InstitutionalDetailPresenter) baseModel.presenter;
        OrganizationBean data = response.getData();
        BaseView view = presenter.view;
        // The data is read even when no view is attached; in that case nothing is shown.
        if (view != null) {
            ((InstitutionalDetailContract) view).showOrganization(data);
        }
    }
}
