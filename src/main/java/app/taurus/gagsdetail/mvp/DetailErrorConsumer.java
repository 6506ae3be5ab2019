/*
 * Error callback for a detail request. It writes the throwable's message and stack trace to the
 * Android error log, using the tag of the model it was built with rather than a fixed client tag.
 */
package app.taurus.gagsdetail.mvp;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.taurus.gagsdetail.TaurusGagsDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class DetailErrorConsumer implements Consumer {
    public final TaurusGagsDetailModel model;

    @Override // Consumer
    public final void accept(Object obj) {
        TaurusGagsDetailModel taurusGagsDetailModel = this.model;
        Throwable throwable = (Throwable) obj;
        String tag = ((BaseModel) taurusGagsDetailModel).tag;
        String clientTag = ApiClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }

    public DetailErrorConsumer(TaurusGagsDetailModel taurusGagsDetailModel) {
        this.model = taurusGagsDetailModel;
    }
}
