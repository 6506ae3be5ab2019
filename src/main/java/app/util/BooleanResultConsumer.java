/*
 * RxJava consumer that sets the shared UserUtils.isRequesting flag from a JSON response: true only
 * when "code" is 0 and "result" is true, false in every other case.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

public final class BooleanResultConsumer implements Consumer {
    public static final BooleanResultConsumer instance = new BooleanResultConsumer();

    @Override
    public void accept(Object o) {
        JSONObject object = (JSONObject) o;
        try {
            // A missing "code" or "result" makes unboxing throw, and the catch then treats that as
            // false.
            if (object.getInteger("code") == 0) {
                if (object.getBoolean("result")) {
                    UserUtils.isRequesting = true;
                } else {
                    UserUtils.isRequesting = false;
                }
            } else {
                UserUtils.isRequesting = false;
            }
        } catch (Exception e) {
            UserUtils.isRequesting = false;
            e.printStackTrace();
        }
    }
}
