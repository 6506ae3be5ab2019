/*
 * Logs the message of a throwable emitted by an RxJava stream under the model's tag, without its
 * stack trace.
 */
package app.home.video.recommend;

import android.util.Log;

import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SimpleErrorLogHandler implements Consumer {
    public final VideoRecommendModel model;

    public SimpleErrorLogHandler(VideoRecommendModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        BaseModel model = this.model;
        Throwable throwable = (Throwable) o;
        // String.valueOf turns a null message into the text "null".
        Log.e(model.tag, String.valueOf(throwable.getMessage()));
    }
}
