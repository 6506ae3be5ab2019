/*
 * Logs a failed request at error level under the model's tag, with the throwable's message and
 * stack trace, and changes no other state.
 */
package app.home.videocolumn;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final VideoColumnNewModel model;

    public ErrorConsumer(final VideoColumnNewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(final Object obj) {
        BaseModel baseModel = this.model;
        // Throws ClassCastException if anything other than a Throwable is passed in.
        Throwable throwable = (Throwable) obj;
        String tag = baseModel.tag;
        String clientTag = ApiClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
