/*
 * Takes a new password and sends it as an update-user-info request with updateType 2, together
 * with the SMS code and phone number captured at construction. The request runs on the io
 * scheduler and its result is observed on the Android main thread. Replies go to a
 * PasswordChangeConsumer that wraps the callback, and errors go to PasswordErrorConsumer. apply
 * returns null at once, before any reply arrives.
 */
package app.util;

import com.jd.jt2.lib.model.NetModel;

import app.stock.optional.ResultCallback;
import app.common.task.Transformer;
import app.config.ApiUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ResetPasswordFunction implements Transformer {
    public final ResultCallback callback;
    public final String phone;
    public final String smsCode;

    /**
     * The argument order is smsCode, then phone; swapping them at a call site sends each value
     * under the other's parameter name.
     */
    public ResetPasswordFunction(String smsCode, String phone, ResultCallback callback) {
        this.smsCode = smsCode;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object o) {
        ResultCallback resultCallback = this.callback;
        String password = (String) o;
        ApiClient.INSTANCE.requestJson(new NetModel.RequestModel().url(ApiUrls.UPDATE_USER_INFO).addParam("updateType", "2").addParam("smsCode", this.smsCode).addParam("password", password).addParam("phone", this.phone)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PasswordChangeConsumer(resultCallback), PasswordErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
        return null;
    }
}
