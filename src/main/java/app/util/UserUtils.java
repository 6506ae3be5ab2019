/*
 * Sends a request to ApiUrls.fetchDataUrl and checks how strong a password is.
 */
package app.util;

import app.config.ApiUrls;

import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UserUtils{
    public static boolean isRequesting;

    public static void fetchData() {
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.fetchDataUrl);
        // subscribeOn runs the request on the io scheduler and observeOn delivers the result and
        // error on the main thread, whatever order the two calls are written in; success goes to
        // BooleanResultConsumer, failure to ErrorResetConsumer.
        ApiClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BooleanResultConsumer.instance, ErrorResetConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }

    /**
     * 8到20位，且至少包含小写字母、大写字母、数字、特殊字符中的三种
     */
    public static boolean isPasswordValid( String password) {
        // matches must cover the whole string, and . does not match line terminators, so the
        // password needs 8 to 20 characters with no newline; a 7-character password fails here,
        // and a null password throws NullPointerException.
        if (!password.matches(".{8,20}")) {
            return false;
        }
        int requirements = 0;
        if (password.matches(".*[a-z].*")) {
            ++requirements;
        }

        if (password.matches(".*[A-Z].*")) {
            ++requirements;
        }

        if (password.matches(".*[0-9].*")) {
            ++requirements;
        }

        if (password.matches(".*[!@#$%^&*()_+={}|:;,.<>?\\[\\]].*") ) {
            ++requirements;
        }

        // Example: Abcdefg1 has lowercase, uppercase and a digit, giving 3 and passing; abcdefgh1
        // gives only 2 and fails.
        return requirements >= 3;
    }

}
