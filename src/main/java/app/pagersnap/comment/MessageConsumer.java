/*
 * Takes the map-shaped reply to a posted comment and passes it to NetworkClient.checkMapResult
 * along with ReturnErrorLogger and ThumbMessageSender, which posts message 5002 to the fragment.
 */
package app.pagersnap.comment;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class MessageConsumer<T> implements Consumer {
    public final PagerSnapModel model;

    public MessageConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        Map it = (Map) o;
        NetworkClient.checkMapResult(it, new ThumbMessageSender(this), ReturnErrorLogger.INSTANCE);
    }
}
