/*
 * Consumer that passes a VipInfoResponseBean to RequestHelper.checkBeanResult, with a
 * VipInfoRunnable built from the callback and that bean, and ReturnErrorLogger2.
 */
package app.util;

import com.jd.jt2.app.bean.VipInfoResponseBean;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class VipInfoConsumer implements Consumer {
    public final ResultCallback callback;

    public VipInfoConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        VipInfoResponseBean response = (VipInfoResponseBean) o;
        RequestHelper.checkBeanResult(response, new VipInfoRunnable(callback, response), ReturnErrorLogger2.instance);
    }
}
