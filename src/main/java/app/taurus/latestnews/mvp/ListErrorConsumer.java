package app.taurus.latestnews.mvp;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Failure path for the list request. It logs under the model's tag and, on the view's thread, steps
 * a later page back, so the next load-more asks for the failed page again.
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
        LatestNewsLayout view = (LatestNewsLayout) latestNewsModel.presenter.view;
        if (view != null) {
            view.messageHandler.post(() -> {
                if (view.pageNum > 1) {
                    view.pageNum--;
                }
            });
        }
    }

    public ListErrorConsumer(LatestNewsModel latestNewsModel) {
        this.model = latestNewsModel;
    }
}
