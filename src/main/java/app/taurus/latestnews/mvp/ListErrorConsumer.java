package app.taurus.latestnews.mvp;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Failure path for the list request. It only logs under the model's tag, and nothing reaches the
 * view.
 */
public final class ListErrorConsumer implements Consumer {
    public final LatestNewsModel model;

    @Override // Consumer
    public final void accept(Object obj) {
        LatestNewsModel latestNewsModel = this.model;
        Throwable throwable = (Throwable) obj;
        String tag = ((BaseModel) latestNewsModel).tag;
        String clientTag = ApiClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }

    public ListErrorConsumer(LatestNewsModel latestNewsModel) {
        this.model = latestNewsModel;
    }
}
