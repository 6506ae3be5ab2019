/*
 * Receives the response of a prize draw and passes it to ApiClient.checkBeanResult with
 * ReturnErrorLogger2.INSTANCE and a PosterUrlTask. That task updates the view from the bean.
 */
package app.luckydraw;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.LuckyDrawCouponResponseBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponConsumer implements Consumer {
    public final LuckyDrawModel model;
    /**
     * The prize pool type given to drawPrize; PosterUrlTask passes it on to showCouponError when
     * the response carries no data.
     */
    public final int position;

    public CouponConsumer(LuckyDrawModel model, int position) {
        this.model = model;
        this.position = position;
    }

    @Override
    public final void accept(Object o) {
        LuckyDrawModel model = this.model;
        int position = this.position;
        LuckyDrawCouponResponseBean luckyDrawCouponResponseBean = (LuckyDrawCouponResponseBean) o;
        ApiClient.checkBeanResult(luckyDrawCouponResponseBean,
                new PosterUrlTask(model, luckyDrawCouponResponseBean, position), ReturnErrorLogger2.INSTANCE);
    }
}
