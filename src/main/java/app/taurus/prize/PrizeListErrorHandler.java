/*
 * RxJava error consumer for the prize-list request. It logs the throwable, with its message and
 * stack trace, through Log.e under the model's tag, and does nothing else on failure.
 */
package app.taurus.prize;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.taurus.tauruslist.TaurusListModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class PrizeListErrorHandler implements Consumer {
    public final TaurusListModel model;

    public PrizeListErrorHandler(TaurusListModel taurusListModel) {
        this.model = taurusListModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = this.model;
        Throwable throwable = (Throwable) obj;
        String tag = baseModel.tag;
        String networkTag = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
