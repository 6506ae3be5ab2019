/*
 * Error handler for report submission. It dismisses the presenter's dialog and shows a generic
 * submit-failed toast through the application context; the Throwable itself is not used.
 */
package app.vu.report;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.report.ReportModel;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReportErrorConsumer implements Consumer
{
    public final ReportModel model;
    
    @Override
    public final void accept(final Object o) {
        final ReportModel model = this.model;
        final ReportPresenter presenter = model.presenter;
        presenter.dismissDialog();
        CommonUtils.showToast(AppApplication.instance, "数据提交失败，请稍后重试");
    }
    
    public ReportErrorConsumer(final ReportModel model) {
        this.model = model;
    }
}
