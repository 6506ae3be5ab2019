/*
 * Receives a response map and passes it to NetworkClient.checkMapResult. The call also carries a
 * HomeIconRunnable built on the same map and ReturnErrorLogger.INSTANCE as the error handler.
 */
package app.home;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.fzz.home.HomeFgModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeConfigConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeConfigConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Map map = (Map) obj;
        NetworkClient.checkMapResult(map, new HomeIconRunnable(model, map), ReturnErrorLogger.INSTANCE);
    }
}
