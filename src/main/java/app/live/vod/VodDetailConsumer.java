package app.live.vod;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.ObleRaResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Casts the response to a ObleRaResponseBean and passes it to checkBeanResult, along with an
 * action built from that same bean.
 */
public final class VodDetailConsumer implements Consumer {
    public final VodModel model;

    public VodDetailConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        ObleRaResponseBean response = (ObleRaResponseBean) o;
        // The same response object is both checked and read by ObleRaRunnable.
        ApiClient.checkBeanResult(response, new ObleRaRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
