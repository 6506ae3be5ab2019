/*
 * Success callback for the pager snap request. It casts the result to PagerSnapResponseBean and
 * has ApiClient.checkBeanResult choose between PagerSnapTask and the error logger.
 */
package app.vip;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;

import io.reactivex.rxjava3.functions.Consumer;

final class PagerSnapConsumer implements Consumer {
    private final VipModel model;

    PagerSnapConsumer(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        PagerSnapResponseBean response = (PagerSnapResponseBean) result;
        ApiClient.checkBeanResult(response, new PagerSnapTask(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
