/*
 * Builds the SMS-code login request for the login presenter and sends it through ApiClient as
 * JSON. The response goes to a success consumer and the failure to an error consumer, and each of
 * them receives this model. The constructor stores the presenter in the inherited field, which
 * login then uses to open a dialog before the request starts.
 */
package com.jd.jt2.app.vu.login;

import app.login.flow.RegisterErrorConsumer;
import app.login.flow.RegisterSuccessConsumer;
import app.login.flow.LoginPresenter;
import app.config.ApiUrls;
import app.util.ApiClient;

import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginModel extends BaseModel<LoginPresenter> {
    public LoginModel(LoginPresenter loginPresenter){
        this.presenter=loginPresenter;
    }

    /**
     * The accountId argument is sent under the password parameter, and loginType is always sent as
     * "3".
     */
    public void login(String mobilePhone,String captcha,String accountId){
        NetModel.RequestModel requestModel = new NetModel.RequestModel()
                .url(ApiUrls.LOGIN_URL)
                .addParam("loginType","3")
                .addParam("smsCode",captcha)
                .addParam("phone",mobilePhone)
                .addParam("password",accountId);
        presenter.initDialog();
        // The call runs on an IO thread, and both consumers are called on the Android main thread.
        // The completion action does nothing.
        ApiClient.INSTANCE.requestJson(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RegisterSuccessConsumer(this), new RegisterErrorConsumer(this), Functions.EMPTY_ACTION);
    }
}
