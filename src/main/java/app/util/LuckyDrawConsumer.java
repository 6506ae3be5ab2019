/*
 * Success handler for a lucky-draw response. It casts the value to LuckyDrawResponseBean and
 * passes it to ApiClient.checkBeanResult, with a LuckyDrawRunnable holding the callback and bean
 * as the success path and ReturnErrorLogger2 as the failure path.
 */
package app.util;

import com.jd.jt2.app.bean.LuckyDrawResponseBean;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class LuckyDrawConsumer implements Consumer {
    public final ResultCallback callback;

    @Override 
    public final void accept(Object object) {
        ResultCallback resultCallback = this.callback;
        LuckyDrawResponseBean luckyDrawResponseBean = (LuckyDrawResponseBean) object;
        ApiClient.checkBeanResult(luckyDrawResponseBean, new LuckyDrawRunnable(resultCallback, luckyDrawResponseBean), ReturnErrorLogger2.instance);
    }

    public LuckyDrawConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
