package app.util;

import com.jd.jt2.lib.model.NetModel;

import java.util.function.Function;

import app.net.StringHelper;
import io.reactivex.rxjava3.core.Observable;

/**
 * Another name for NetworkClient, with the request helpers of StringHelper and the loading
 * dialog of ErrorLogger that its callers use.
 */
public class RequestHelper extends NetworkClient {

    /** Sends the request and parses the body into the bean class. */
    public static Observable requestBean(Class bean, NetworkClient client, NetModel.RequestModel model, Function mapper) {
        return StringHelper.queryWithMapper(bean, client, model, mapper);
    }

    public static Observable request(Class bean, NetworkClient client, NetModel.RequestModel model, Function mapper) {
        return StringHelper.queryWithMapper(bean, client, model, mapper);
    }

    public static NetModel.RequestModel addParams(int value, NetModel.RequestModel model, String key1, String key2, String value2) {
        return StringHelper.addParams(value, model, key1, key2, value2);
    }

    public static void beforeRequest() {
        ErrorLogger.showLoading();
    }

    public static void dismissLoading() {
        ErrorLogger.dismissLoading();
    }
}
