/*
 * Success callback for the VIP info request. It casts the result to VipInfoResponseBean and has
 * ApiClient.checkBeanResult choose between VipInfoTask and the error logger.
 */
package app.vip;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VipInfoResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;

import io.reactivex.rxjava3.functions.Consumer;

final class VipInfoConsumer implements Consumer {
    private final VipModel model;

    VipInfoConsumer(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        VipInfoResponseBean response = (VipInfoResponseBean) result;
        ApiClient.checkBeanResult(response, new VipInfoTask(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
