/*
 * Error consumer for the video-list request that logs the failure with its message and stack under
 * the model's tag.
 */
package app.morevideo;

import android.util.Log;

import com.jd.jt2.app.vu.morevideo.MoreVideoModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoErrorHandler implements Consumer {

    public final MoreVideoModel model;

    public VideoErrorHandler(MoreVideoModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer type receives Object; RxJava hands this error callback a Throwable.
        Throwable e = (Throwable) obj;
        Log.e(model.tag, e.getMessage(), e);
    }
}
