/*
 * Requests a captcha for the given phone once the presenter's model is present. The encrypted
 * request to the captcha gateway path is subscribed on the io scheduler. A response map goes to
 * ResponseMapHandler and an error goes to LoginErrorConsumer; both paths end by passing a Boolean
 * to the callback.
 */
package app.login.phone;

import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

public final class SendCaptchaConsumer implements Consumer<LoginByPhoneModel> {
    public final String phone;
    public final Consumer<Boolean> callback;

    public SendCaptchaConsumer(String phone, Consumer<Boolean> callback) {
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public final void accept(LoginByPhoneModel t) {
        String phone = this.phone;
        Consumer<Boolean> callback = this.callback;
        NetModel.RequestModel model = new NetModel.RequestModel();

        ApiClient.INSTANCE.request(StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.GATEWAY, "/gateway/api/jtzx/app/v1/uc/sys/captcha", model)
                .addParam("mobile", phone)
                .options(new NetModel.Options().crypto(true))).subscribeOn(Schedulers.io()).subscribe(new ResponseMapHandler(t, callback), new LoginErrorConsumer(t, callback), Functions.EMPTY_ACTION);
    }
}
