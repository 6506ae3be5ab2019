/*
 * Receives the all-info response for the lucky-draw page and hands it to
 * ApiClient.checkBeanResult. It pairs the response with an AllInfoTask that fills the view from
 * the same bean, and with ReturnErrorLogger2.INSTANCE.
 */
package app.luckydraw;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.LuckyDrawAllInfoResponseBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class AllInfoConsumer implements Consumer {
    public final LuckyDrawModel model;

    public AllInfoConsumer(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        LuckyDrawModel model = this.model;
        LuckyDrawAllInfoResponseBean luckyDrawAllInfoResponseBean = (LuckyDrawAllInfoResponseBean) o;
        ApiClient.checkBeanResult(luckyDrawAllInfoResponseBean,
                new AllInfoTask(model, luckyDrawAllInfoResponseBean), ReturnErrorLogger2.INSTANCE);
    }
}
