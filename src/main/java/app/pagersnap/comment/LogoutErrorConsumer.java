/*
 * Passes a map-shaped server reply to NetworkClient.checkMapResult along with ReturnErrorLogger
 * and OnLogoutRunnable, which clears the cached likes.
 */
package app.pagersnap.comment;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class LogoutErrorConsumer<T> implements Consumer {
    public final PagerSnapModel model;

    public LogoutErrorConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        NetworkClient.checkMapResult((Map) o, new OnLogoutRunnable(this), ReturnErrorLogger.INSTANCE);
    }
}
