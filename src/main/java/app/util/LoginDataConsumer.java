/*
 * Success handler for a login response. It casts the value to LoginResponseBean.UserData and lets
 * ApiClient.checkBeanResult choose between SaveLoginStateRunnable and LoginErrorHandler, both
 * built around the same java.util.function.Consumer.
 */
package app.util;

import com.jd.jt2.app.bean.LoginResponseBean;

import java.util.function.Consumer;

public final class LoginDataConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final Consumer consumer;

    @Override 
    public final void accept(Object object) {
        Consumer consumer = this.consumer;
        LoginResponseBean.UserData userData = (LoginResponseBean.UserData) object;
        ApiClient.checkBeanResult(userData, new SaveLoginStateRunnable(userData, consumer), new LoginErrorHandler(consumer));
    }

    public LoginDataConsumer(Consumer consumer) {
        this.consumer = consumer;
    }
}
