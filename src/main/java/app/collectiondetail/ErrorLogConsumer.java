/*
 * Logs a request error under the model's tag, with the throwable's message and stack trace, at
 * error level.
 */
package app.collectiondetail;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    public final CollectionDetailModel model;

    public ErrorLogConsumer(CollectionDetailModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object arg) {
        BaseModel baseModel = this.model;
        Throwable e = (Throwable) arg;
        String tag = baseModel.tag;
        String apiTag = ApiClient.TAG;
        Log.e(tag, e.getMessage(), e);
    }

}
