package app.taurus.latestnews.mvp;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;
import com.jd.jt2.lib.mvp.BaseModel;

/**
 * Failure path for the list request. It only logs under the model's tag, and nothing reaches the
 * view.
 */
public final class ListErrorConsumer implements m.a.u.f.c_2 {
    public final LatestNewsModel model;

    @Override // m.a.u.f.c_2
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
