/*
 * Takes a map-shaped server reply and passes it to NetworkClient.checkMapResult along with
 * OnLoginSuccessRunnable, which clears pending likes, and ReturnErrorLogger.
 */
package app.pagersnap.comment;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class ActionErrorConsumer<T> implements Consumer {
    public final PagerSnapModel model;

    public ActionErrorConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        // The reply must be a Map, and any other type throws ClassCastException here.
        Map it = (Map) o;
        NetworkClient.checkMapResult(it, new OnLoginSuccessRunnable(this), ReturnErrorLogger.INSTANCE);
    }
}
