/*
 * Consumer that checks a map response through ApiClient.checkMapResult with ReturnErrorLogger,
 * pairing it with a RefreshRunnable that clears ThumbsupCache and ignores the map's contents.
 */
package app.live.vod;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class VodMapConsumer implements Consumer {
    public final VodModel model;

    public VodMapConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        VodPresenter presenter = model.presenter;
        ApiClient.checkMapResult((Map) o, new RefreshRunnable(presenter), ReturnErrorLogger.INSTANCE);
    }
}
