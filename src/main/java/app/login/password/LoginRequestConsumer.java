/*
 * Sends the password login request and hands its result to LoginResultConsumer along with the
 * success and failure callbacks. It sends the username, password, verify code and whatever token
 * the LoginByPasswordModel holds at that moment, which is the token LoginVerifyCodeConsumer
 * stores. The request is form-encoded with crypto set to true and always carries agreement 1.
 */
package app.login.password;

import app.net.StringHelper;
import app.util.LoginHelper;

import com.jd.jt2.app.vu.mine.loginpassword.LoginByPasswordModel;
import com.jd.jt2.lib.model.NetModel;

import java.util.function.Consumer;

public final class LoginRequestConsumer implements java.util.function.Consumer {
    public final PasswordLoginBase model;
    public final String username;
    public final String password;
    public final String verifyCode;
    public final Consumer onSuccess;
    public final Consumer onFailure;

    public LoginRequestConsumer(PasswordLoginBase model, String username, String password, String verifyCode, Consumer onSuccess, Consumer onFailure) {
        this.model = model;
        this.username = username;
        this.password = password;
        this.verifyCode = verifyCode;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void accept(Object loginModel) {
        LoginByPasswordModel passwordModel = (LoginByPasswordModel) model.model;
        NetModel.RequestModel request = new NetModel.RequestModel();
        StringBuilder builder = new StringBuilder();
        LoginHelper.requestWithCallback(StringHelper.setRequestUrl(builder, app.config.ApiUrls.GATEWAY, "/gateway/api/jtzx/app/v1/uc/n/appUserLogin", request)
                .addParam("username", username).addParam("password", password).addParam("vcode", verifyCode).addParam("token", passwordModel.token)
                .addParam("agreement", "1")
                .options(new NetModel.Options().contentType(NetModel.ContentType.FORM).crypto(true)),
                new LoginResultConsumer(passwordModel, onSuccess, username, onFailure));
    }
}
