/*
 * RxJava success consumer for the prize-list request. It passes the response to
 * NetworkClient.checkBeanResult along with a PrizeDataDispatcher and ReturnErrorLogger2.instance,
 * and checkBeanResult decides which of them handles it.
 */
package app.taurus.prize;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusPrizeResponseBean;
import com.jd.jt2.app.vu.taurus.tauruslist.TaurusListModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class PrizeResponseConsumer implements Consumer {
    public final TaurusListModel model;

    public PrizeResponseConsumer(TaurusListModel taurusListModel) {
        this.model = taurusListModel;
    }

    @Override
    public final void accept(Object obj) {
        TaurusListModel taurusListModel = this.model;
        TaurusPrizeResponseBean taurusPrizeResponseBean = (TaurusPrizeResponseBean) obj;
        // Throws NullPointerException before any dispatch if no model was supplied.
        Objects.requireNonNull(taurusListModel);
        NetworkClient.checkBeanResult(taurusPrizeResponseBean, new PrizeDataDispatcher(taurusListModel, taurusPrizeResponseBean), ReturnErrorLogger2.instance);
    }
}
