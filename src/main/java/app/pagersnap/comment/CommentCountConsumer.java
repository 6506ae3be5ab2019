/*
 * Consumer for a map-shaped reply that casts the value to Map and reads the model's tag, passing
 * nothing on to the presenter or view.
 */
package app.pagersnap.comment;

import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class CommentCountConsumer<T> implements Consumer {

    public final PagerSnapModel model;

    public CommentCountConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        Map it = (Map) o;
        String tag = this.model.tag;
    }
}
