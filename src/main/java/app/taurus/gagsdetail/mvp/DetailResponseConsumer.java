/*
 * Success callback for the detail request. It casts the emitted item to TaurusGagsResponseBean and
 * passes it to ApiClient.checkBeanResult, together with a DeliverDetailRunnable bound to the same
 * model and response and with ReturnErrorLogger2.instance.
 */
package app.taurus.gagsdetail.mvp;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.vu.taurus.gagsdetail.TaurusGagsDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class DetailResponseConsumer implements Consumer {
    public final TaurusGagsDetailModel model;

    @Override // Consumer
    public final void accept(Object obj) {
        TaurusGagsResponseBean taurusGagsResponseBean = (TaurusGagsResponseBean) obj;
        // Throws a NullPointerException at once if the consumer was built without a model.
        Objects.requireNonNull(this.model);
        ApiClient.checkBeanResult(taurusGagsResponseBean, new DeliverDetailRunnable(this.model, taurusGagsResponseBean), ReturnErrorLogger2.instance);
    }

    public DetailResponseConsumer(TaurusGagsDetailModel taurusGagsDetailModel) {
        this.model = taurusGagsDetailModel;
    }
}
