/*
 * Success callback for the list request. It casts the item to TaurusGagsListResponseBean and
 * passes it to ApiClient.checkBeanResult, together with a DeliverListRunnable for the same model
 * and response and with ReturnErrorLogger2.instance.
 */
package app.taurus.latestnews.mvp;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ListResponseConsumer implements Consumer {
    public final LatestNewsModel model;

    @Override // Consumer
    public final void accept(Object obj) {
        TaurusGagsListResponseBean taurusGagsListResponseBean = (TaurusGagsListResponseBean) obj;
        // Throws a NullPointerException at once if the consumer was built without a model.
        Objects.requireNonNull(this.model);
        ApiClient.checkBeanResult(taurusGagsListResponseBean, new DeliverListRunnable(this.model, taurusGagsListResponseBean), ReturnErrorLogger2.instance);
    }

    public ListResponseConsumer(LatestNewsModel latestNewsModel) {
        this.model = latestNewsModel;
    }
}
