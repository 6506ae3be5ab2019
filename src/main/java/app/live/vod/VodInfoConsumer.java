package app.live.vod;

import app.util.ReturnErrorLogger;
import app.util.ApiClient;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import m.a.u.f.c_2;

import java.util.Map;

/**
 * Passes the map response to checkMapResult. The action shows the model's pageIndex, not a value
 * from the map.
 */
public final class VodInfoConsumer implements c_2 {
    public final VodModel model;

    public VodInfoConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        ApiClient.checkMapResult((Map) o, new ViewCountRunnable(model), ReturnErrorLogger.INSTANCE);
    }
}
