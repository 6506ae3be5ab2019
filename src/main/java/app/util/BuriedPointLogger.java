/*
 * Sends analytics events to the server's addLog endpoint and writes long text to the error log in
 * pieces. logEvent builds a log bean from the event, the given value and the signed-in user's id
 * (empty when logged out), then sends it on the IO scheduler with consumers for the result and for
 * failures.
 */
package app.util;

import android.util.Log;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.BuriedPointLogBean;
import com.jd.jt2.lib.model.NetModel;

import app.config.ApiUrls;
import app.net.StringHelper;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BuriedPointLogger {
    public static final String TAG = "f6";
    public static String lastEvent;
    public static boolean pending;

    public static void logEvent(String eventName, String value) {
        // lastEvent drops only immediate repeats: A, A, B sends A and B, and a later A goes out
        // again. A null eventName throws here.
        if (eventName.equals(lastEvent)) return;
        lastEvent = eventName;
        String userId = LoginState.isLoggedIn() ? AppApplication.instance.getUserBean().userId : "";
        BuriedPointLogBean buriedPointLogBean = new BuriedPointLogBean(eventName, value, "", "2", ApiUrls.appKey, ApiUrls.version, userId);
        ApiClient.INSTANCE.request(
            StringHelper.setRequestUrl(new StringBuilder(), ApiUrls.baseUrl, "/customer/app/buriedPoint/addLog", new NetModel.RequestModel()).addParam("buriedPointLog", buriedPointLogBean)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
              EmptyMapConsumer.INSTANCE,
              LogFailureConsumer.INSTANCE,
              Functions.EMPTY_ACTION
            );
    }

    public static void logLong(String tag, String text) {
        int length = text.length();
        // Slices are 2000 characters, at most 100: a 4500-character text logs 0-2000, 2000-4000,
        // then 4000-4500 and returns.
        for (int i = 0, start = 0, end = 2000;
             i < 100;
             i++, start = end, end += 2000) {
            if (length <= end) {
                Log.e(StringHelper.concatStrings("\u6587\u672c", tag), text.substring(start, length));
                return;
            }
            Log.e(StringHelper.concatStrings("\u6587\u672c", tag), text.substring(start, end));
        }
    }
}
