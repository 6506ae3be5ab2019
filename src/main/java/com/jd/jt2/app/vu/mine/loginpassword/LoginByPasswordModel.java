/*
 * Makes the two gateway calls behind password login. One asks whether a user name needs a verify
 * code, and the other fetches a verify code. Each builds its URL through StringHelper, sends the
 * request form-encoded and maps the response to a bean type. The result goes, with the caller's
 * callback, to a consumer that also receives this model, and failures go to a separate error
 * consumer.
 */
package com.jd.jt2.app.vu.mine.loginpassword;

import app.login.password.PasswordLoginBase;
import app.login.password.UsernameCheckConsumer;
import app.login.password.VerifyCodeErrorConsumer;
import app.login.password.UsernameErrorConsumer;
import app.login.password.LoginVerifyCodeConsumer;
import app.util.ApiClient;
import app.net.StringHelper;

import com.jd.jt2.app.bean.PasswordLoginResponseBean;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

public class LoginByPasswordModel extends BaseModel<PasswordLoginBase> {
    /**
     * Public and set to an empty string. This class never assigns it again.
     */
    public String token="";
    public LoginByPasswordModel(PasswordLoginBase loginPasswordPresenter){
        this.presenter=loginPasswordPresenter;
    }

    public void showVerifyCode(String phone, Consumer<String> callback) {
        NetModel.RequestModel request = StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.GATEWAY, "/gateway/api/jtzx/app/v1/uc/sys/showLoginVerifyCode", new NetModel.RequestModel());
        // Unlike the verify code fetch, this request turns on crypto in its options. The phone
        // argument is sent as the userName form field.
        NetModel.RequestModel requestPre = request
                .addParam("userName", phone).options(new NetModel.Options()
                        .contentType(NetModel.ContentType.FORM).crypto(true));
        // No observeOn is applied here, unlike fetchVerifyCode, so this chain does not move the
        // consumer onto the main thread.
        StringHelper.queryWithMapper(PasswordLoginResponseBean.ShowLoginVerifyCode.class, ApiClient.INSTANCE, requestPre, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new UsernameCheckConsumer(this,callback), new UsernameErrorConsumer(this), Functions.EMPTY_ACTION);
    }
    /**
     * Sends no parameters besides the URL. The callback goes to LoginVerifyCodeConsumer together
     * with this model.
     */
    public void fetchVerifyCode(Consumer<String> callback){
        NetModel.RequestModel request = StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.GATEWAY, "/gateway/api/jtzx/app/v1/uc/sys/verifyCode", new NetModel.RequestModel());
        NetModel.RequestModel requestPre = request
                .options(new NetModel.Options().contentType(NetModel.ContentType.FORM));

        StringHelper.queryWithMapper(PasswordLoginResponseBean.VerifyCode.class, ApiClient.INSTANCE, requestPre, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LoginVerifyCodeConsumer(this,callback), new VerifyCodeErrorConsumer(this), Functions.EMPTY_ACTION);
    }
}
