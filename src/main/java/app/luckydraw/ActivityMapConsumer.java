/*
 * Handles a map-shaped network response for the lucky-draw model by passing it to
 * ApiClient.checkMapResult together with a HideLoadingTask for the same model and
 * ReturnErrorLogger.INSTANCE.
 */
package app.luckydraw;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActivityMapConsumer implements Consumer {
    public final LuckyDrawModel model;

    public ActivityMapConsumer(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        LuckyDrawModel model = this.model;
        Map map = (Map) o;
        ApiClient.checkMapResult(map, new HideLoadingTask(model), ReturnErrorLogger.INSTANCE);
    }
}
