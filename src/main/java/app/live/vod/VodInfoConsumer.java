/*
 * Consumer that checks a map response through ApiClient.checkMapResult with ReturnErrorLogger; the
 * map's contents are not passed on, because ViewCountRunnable takes only the model.
 */
package app.live.vod;

import app.util.ReturnErrorLogger;
import app.util.ApiClient;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class VodInfoConsumer implements Consumer {
    public final VodModel model;

    public VodInfoConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        ApiClient.checkMapResult((Map) o, new ViewCountRunnable(model), ReturnErrorLogger.INSTANCE);
    }
}
