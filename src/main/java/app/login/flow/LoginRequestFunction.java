/*
 * Transformer step that sends the phone-and-password login request. Given the password as its
 * input, it builds a request to the login URL, opens the presenter's dialog, and subscribes
 * LoginSuccessConsumer and LoginErrorConsumer to the response. The network call is subscribed on
 * the I/O scheduler and observed on the Android main thread. It returns null, so the step produces
 * no output value.
 */
package app.login.flow;

import app.config.ApiUrls;
import app.common.task.Transformer;
import app.mvp.BasePresenter;
import app.util.NetworkClient;

import com.jd.jt2.app.vu.login.LoginModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class LoginRequestFunction implements Transformer {
    public final LoginPresenter presenter;
    public final String phone;
    public final String account;

    @Override
    public final Object apply(Object response) {
        BasePresenter basePresenter = (BasePresenter)this.presenter;
        String phone = this.phone;
        String account = this.account;
        // The model is read from the presenter, so the presenter must already hold one, and
        // requireNonNull fails at once otherwise.
        LoginModel model = (LoginModel) basePresenter.model;
        Objects.requireNonNull(model);

        NetModel.RequestModel request = (new NetModel.RequestModel()).url(ApiUrls.LOGIN_URL)
                .addParam("loginType", "1")
                .addParam("phone", phone)
                .addParam("password", (String)response);

        // The dialog is opened before subscribing, and both consumers dismiss it when the response
        // or error arrives.
        model.presenter.initDialog();

        NetworkClient.INSTANCE
                .requestJson(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LoginSuccessConsumer(model, account, phone), new LoginErrorConsumer(model), Functions.EMPTY_ACTION);

        return null;
    }

    public LoginRequestFunction(LoginPresenter presenter, String phone, String account) {
        this.presenter = presenter;
        this.phone = phone;
        this.account = account;
    }
}
