/*
 * Success action for the captcha response: stores the response's data entry on the model, then
 * reports true to the callback, which in this flow starts the resend countdown.
 */
package app.login.phone;

import app.common.task.Action;

import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;

import java.util.Map;
import java.util.function.Consumer;

public final class StoreDataAction implements Action {
    public final LoginByPhoneModel model;
    public final Map data;
    public final Consumer callback;

    public StoreDataAction(LoginByPhoneModel model, Map data, Consumer callback) {
        this.model = model;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LoginByPhoneModel model = this.model;
        Map data = this.data;
        Consumer callback = this.callback;
        // Keep the token returned with the captcha; it is sent back on login
        model.phoneNumber = String.valueOf(data.get("data"));
        callback.accept(true);
    }
}
