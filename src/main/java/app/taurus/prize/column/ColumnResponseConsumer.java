/*
 * RxJava success consumer for the gags-list request. It gives the response to
 * NetworkClient.checkBeanResult along with a ColumnDataDispatcher and ReturnErrorLogger2.instance,
 * and checkBeanResult decides which of them handles it.
 */
package app.taurus.prize.column;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.tauruslist.column.TaurusListColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ColumnResponseConsumer implements Consumer {
    public final TaurusListColumnModel model;

    public ColumnResponseConsumer(TaurusListColumnModel taurusListColumnModel) {
        this.model = taurusListColumnModel;
    }

    @Override
    public final void accept(Object obj) {
        TaurusListColumnModel taurusListColumnModel = this.model;
        TaurusGagsListResponseBean taurusGagsListResponseBean = (TaurusGagsListResponseBean) obj;
        // Throws NullPointerException before any dispatch if the consumer was built without a
        // model.
        Objects.requireNonNull(taurusListColumnModel);
        NetworkClient.checkBeanResult(taurusGagsListResponseBean, new ColumnDataDispatcher(taurusListColumnModel, taurusGagsListResponseBean), ReturnErrorLogger2.instance);
    }
}
