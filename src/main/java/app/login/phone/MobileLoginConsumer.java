/*
 * Sends the phone login request once the presenter's model is available. The request goes
 * form-encoded and encrypted to the mobileLogin gateway path. It carries the agreement flag, the
 * phone number, the code, and the token StoreDataAction stored on the model. LoginHelper receives
 * the Boolean callback, which in this flow is LoginDoneConsumer.
 */
package app.login.phone;

import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.LoginHelper;

import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;
import com.jd.jt2.lib.model.NetModel;

import java.util.function.Consumer;

public final class MobileLoginConsumer implements Consumer<LoginByPhoneModel> {
    public final LoginPhoneSession session;
    public final String mobile;
    public final String code;
    public final Consumer<Boolean> callback;

    public MobileLoginConsumer(LoginPhoneSession session, String mobile, String code, Consumer<Boolean> callback) {
        this.session = session;
        this.mobile = mobile;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void accept(LoginByPhoneModel model) {
        // The model is read through the session rather than from the accept argument; in the
        // view's call, both are the presenter's same model.
        BasePresenter session = this.session;
        String mobile = this.mobile;
        String code = this.code;
        Consumer<Boolean> callback = this.callback;
        NetModel.RequestModel req = new NetModel.RequestModel();
        LoginHelper.requestWithCallback(StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.GATEWAY, "/gateway/api/jtzx/app/v1/uc/n/mobileLogin", req).addParam("agreement", "1")
                .addParam("mobile", mobile)
                .addParam("token", ((LoginByPhoneModel) session.model).phoneNumber)
                .addParam("vcode", code)
                .options(new NetModel.Options().contentType(NetModel.ContentType.FORM).crypto(true)), callback);
    }
}
