/*
 * Consumer for collect responses. The same map is checked by ApiClient.checkMapResult, with
 * ReturnErrorLogger, and is also read by the CollectStatusRunnable it is handed to.
 */
package app.live.vod;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

/**
 * 收藏
 */
public final class VodCollectConsumer implements Consumer {
    public final VodModel model;

    public VodCollectConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        Map map = (Map) o;
        ApiClient.checkMapResult(map, new CollectStatusRunnable(model, map), ReturnErrorLogger.INSTANCE);
    }
}
