/*
 * Submits a report from the report screen when its button is tapped. It hides the keyboard, maps
 * the checked reason radio button to a code from "1" to "7" and reads the trimmed description. It
 * then checks in order that the presenter has a view, a reason is chosen, the description is not
 * empty and the user is logged in. Only when all pass does it show the presenter's dialog and post
 * the report as JSON, handing the reply to the success and error consumers on the main thread.
 */
package app.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.LoginState;
import app.vu.report.ReportErrorConsumer;
import app.vu.report.ReportSuccessConsumer;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.report.ReportActivity;
import com.jd.jt2.app.vu.report.ReportModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportClickListener(final ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final ReportActivity activity = this.activity;
        CommonUtils.hideKeyboard(activity.context);
        // With no button checked, getCheckedRadioButtonId returns -1, findViewById returns null
        // and the reason below becomes null.
        final RadioButton checkedButton = (RadioButton) activity.findViewById(activity.reportGroup.getCheckedRadioButtonId());
        // map the checked reason button to its reason code
        final String reason;
        if (checkedButton == activity.reportOption1) {
            reason = "1";
        } else if (checkedButton == activity.reportOption2) {
            reason = "2";
        } else if (checkedButton == activity.reportOption3) {
            reason = "3";
        } else if (checkedButton == activity.reportOption4) {
            reason = "4";
        } else if (checkedButton == activity.reportOption5) {
            reason = "5";
        } else if (checkedButton == activity.reportOption6) {
            reason = "6";
        } else if (checkedButton == activity.reportOption7) {
            reason = "7";
        } else {
            reason = null;
        }
        final BasePresenter presenter = activity.reportPresenter;
        final String infoId = activity.reportInfoId;
        final String infoType = activity.reportInfoType;
        final String content = StringHelper.getTrimmedText(activity.contentEdit);
        // Without an attached view the tap does nothing at all, not even a toast.
        if (presenter.view != null) {
            // Each failed check shows one toast and stops; the reason is checked before the
            // description, so a tap with both missing reports only the reason.
            if (TextUtils.isEmpty(reason)) {
                CommonUtils.showToast(AppApplication.appContext, "\u4e3e\u62a5\u7406\u7531\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (TextUtils.isEmpty(content)) {
                CommonUtils.showToast(AppApplication.appContext, "\u8be6\u7ec6\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (!LoginState.isLoggedIn()) {
                // A logged-out user is sent to the login screen and nothing is submitted.
                CommonUtils.startActivity(AppApplication.getAppContext(), LoginActivity.class);
            } else {
                final BaseModel baseModel = presenter.model;
                if (baseModel != null) {
                    final ReportModel model = (ReportModel) baseModel;
                    // dataSource is fixed at "2"; the info id and type are passed as read from the
                    // activity.
                    final NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.REPORT_URL)
                            .addParam("dataSource", "2").addParam("reason", reason).addParam("content", content)
                            .addParam("infoId", infoId).addParam("infoType", infoType);
                    // The dialog is shown before the request starts so it is up while the request
                    // runs on the io scheduler.
                    model.presenter.initDialog();
                    ApiClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new ReportSuccessConsumer(model), new ReportErrorConsumer(model), Functions.EMPTY_ACTION);
                }
            }
        }
    }
}
