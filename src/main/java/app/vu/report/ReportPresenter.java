/*
 * Presenter for ReportView screens; createModel builds a ReportModel around this presenter.
 */
package app.vu.report;

import com.jd.jt2.app.vu.report.ReportModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.mvp.BasePresenter;

public class ReportPresenter extends BasePresenter<ReportView, ReportModel>
{
    public ReportModel createModel() {
        return new ReportModel(this);
    }
}
