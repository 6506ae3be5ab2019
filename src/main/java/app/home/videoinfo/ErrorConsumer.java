/*
 * Logs a failed video-info request to the Android error log under the model's tag, with the
 * throwable's message and stack trace.
 */
package app.home.videoinfo;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.homevideo.videoinfofunction.VideoInfoFunctionModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final VideoInfoFunctionModel model;

    @Override
    public final void accept(Object data) {
        BaseModel baseModel = this.model;
        // RxJava hands the error callback a Throwable, so this cast holds when the consumer is
        // used as an onError handler.
        Throwable error = (Throwable) data;
        String tag = baseModel.tag;
        String clientTag = ApiClient.TAG;
        Log.e(tag, error.getMessage(), error);
    }

    public ErrorConsumer(VideoInfoFunctionModel model) {
        this.model = model;
    }
}
