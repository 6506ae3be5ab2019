/*
 * Logs a stream error against the owning model's tag. HomeNewsFragment.loadData subscribes the
 * model's errorConsumer as the error callback of the banner request.
 */
package app.home.news;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final HomeNewsNewModel model;

    /**
     * The cast assumes the stream delivers a Throwable, which holds for an RxJava error callback.
     */
    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = this.model;
        Throwable throwable = (Throwable) obj;
        String tag = baseModel.tag;
        String toStringHelper = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }

    public ErrorConsumer(HomeNewsNewModel homeNewsNewModel) {
        this.model = homeNewsNewModel;
    }
}
