/*
 * Handles a successful captcha response map by letting ApiClient.checkMapResult pick an outcome.
 * StoreDataAction stores the returned data on the model and reports true; FalseResultConsumer
 * drops the failure message and reports false.
 */
package app.login.phone;

import app.util.ApiClient;

import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;

import java.util.Map;
import java.util.function.Consumer;

public final class ResponseMapHandler implements io.reactivex.rxjava3.functions.Consumer<Map<String, Object>> {
    public final LoginByPhoneModel model;
    public final Consumer<Boolean> callback;

    public ResponseMapHandler(LoginByPhoneModel model, Consumer<Boolean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void accept(Map<String, Object> data) {
        LoginByPhoneModel model = this.model;
        Consumer<Boolean> callback = this.callback;
        ApiClient.checkMapResult(data, new StoreDataAction(model, data, callback), new FalseResultConsumer(callback));
    }
}
