/*
 * Writes each received Throwable to the Android error log under the model's tag, including its
 * message and stack trace.
 */
package app.vu.collectionlist;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.collectionlist.CollectionListModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 异常日志中心
 */
public final class ErrorLogConsumer implements Consumer {
    public final CollectionListModel model;

    @Override
    public final void accept(Object o) {
        BaseModel baseModel = this.model;
        // The cast fails for anything other than a Throwable.
        Throwable it = (Throwable) o;
        String tag = baseModel.tag;
        String apiTag = ApiClient.TAG;
        Log.e(tag, it.getMessage(), it);
    }

    public ErrorLogConsumer(CollectionListModel model) {
        this.model = model;
    }
}
