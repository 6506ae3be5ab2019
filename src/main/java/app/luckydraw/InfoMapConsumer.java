/*
 * Receives a map response and hands it to ApiClient.checkMapResult, together with
 * ReturnErrorLogger.INSTANCE and a SetResultTask built on the same map.
 */
package app.luckydraw;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class InfoMapConsumer implements Consumer {
    public final LuckyDrawModel model;

    public InfoMapConsumer(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        LuckyDrawModel model = this.model;
        Map map = (Map) o;
        ApiClient.checkMapResult(map, new SetResultTask(model, map), ReturnErrorLogger.INSTANCE);
    }
}
