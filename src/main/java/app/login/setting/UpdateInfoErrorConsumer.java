/*
 * Error path of the update request in submitUserInfo: closes the progress dialog and shows a fixed
 * failure toast on the application context.
 */
package app.login.setting;

import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.mine.loginsetting.LoginSettingModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateInfoErrorConsumer implements Consumer {

    public final LoginSettingModel model;

    public UpdateInfoErrorConsumer(LoginSettingModel model1) {
        model = model1;
    }

    @Override
    public final void accept(Object obj) {
        model.presenter.dismissDialog();
        CommonUtils.showToast(AppApplication.instance, "更改信息失败, 请刷新页面");
    }

}
