/*
 * Logs a throwable emitted by an RxJava stream at error level under the model's tag, passing the
 * throwable itself so Log.e also records its stack trace.
 */
package app.home.video.recommend;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogHandler implements Consumer {

    public final VideoRecommendModel model;

    public ErrorLogHandler(VideoRecommendModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        BaseModel model = this.model;
        // The emitted item must be a Throwable, or the cast throws.
        Throwable throwable = (Throwable) o;
        String tag = model.tag;
        String tag2 = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
