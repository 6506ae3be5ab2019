/*
 * An RxJava consumer that reads a splash-ad JSON response and reports through one of two
 * callbacks. onSuccess gets the first ad whose end time is still ahead. onError gets an exception
 * for a non-zero code, for an empty list, or for any Exception thrown while handling. Once the
 * list parses, its raw JSON is cached under "splashad", before it is checked for entries.
 */
package app.util;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.SplashAdBean;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashAdHandler implements Consumer {
    public final Consumer onSuccess;

    public final Consumer onError;

    public SplashAdHandler(Consumer onSuccess,
                                 Consumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void accept(Object t) throws Throwable {
        JSONObject response;
        response = (JSONObject) t;
        try {
            // getInteger yields null when code is missing, and unboxing it throws a
            // NullPointerException, which the catch below turns into an onError call.
            int code = response.getInteger("code");
            if (code == 0) {
                List<SplashAdBean> splashAdBeans = AppUtils.parseJsonArray(response.getString("list"), SplashAdBean.class);
                AppConfig.cache.encode("splashad", response.getString("list"));
                if (splashAdBeans != null && splashAdBeans.size() > 0) {
                    // Deliver the first ad that has not expired yet
                    for (int i = 0; i < splashAdBeans.size(); i++) {
                        // endDttm is compared in seconds. If every ad has already expired, neither
                        // callback runs.
                        if (System.currentTimeMillis() / 1000L < splashAdBeans.get(i).endDttm) {
                            onSuccess.accept(splashAdBeans.get(i));
                            break;
                        }
                    }
                } else {
                    onError.accept(new Exception());
                }
            } else {
                onError.accept(new Exception());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError.accept(e);
        }
    }
}
