/*
 * Success handler for report submission. It dismisses the presenter's dialog first and then reads
 * the JSON reply. Code 1 calls onReportSuccess on the attached view, and any other code toasts the
 * reply's msg.
 */
package app.vu.report;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.report.ReportModel;

import app.mvp.BaseView;
import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReportSuccessConsumer implements Consumer
{
    public final ReportModel model;
    
    @Override
    public final void accept(final Object o) {
        final ReportModel model = this.model;
        final JSONObject json = (JSONObject)o;
        final ReportPresenter presenter = model.presenter;
        presenter.dismissDialog();
        try {
            final String msg = json.getString("msg");
            // A missing code makes getInteger return null, and unboxing it throws; that lands in
            // the catch, which shows the generic failure toast.
            if (1 == json.getInteger("code")) {
                final BaseView view = model.presenter.view;
                if (view != null) {
                    ((ReportView) view).onReportSuccess();
                }
            }
            else {
                CommonUtils.showToast(AppApplication.instance, msg);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "数据提交失败，请稍后重试");
        }
    }
    
    public ReportSuccessConsumer(final ReportModel model) {
        this.model = model;
    }
}
