/*
 * Applies a draw response to the view. When the bean has data, it finds the coupon with the same
 * id in the presenter's cached list, copies that coupon's first poster URL onto the drawn coupon
 * and calls updateCoupon. Without data it calls showCouponError with the stored position.
 */
package app.luckydraw;

import app.common.task.Action;

import com.jd.jt2.app.bean.LuckyDrawCouponBean;
import com.jd.jt2.app.bean.LuckyDrawCouponResponseBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import java.util.Iterator;

public final class PosterUrlTask implements Action {
    public final LuckyDrawModel model;
    public final LuckyDrawCouponResponseBean bean;
    public final int position;

    public PosterUrlTask(LuckyDrawModel model, LuckyDrawCouponResponseBean luckyDrawCouponResponseBean, int position) {
        this.model = model;
        this.bean = luckyDrawCouponResponseBean;
        this.position = position;
    }

    @Override
    public final void run() {
        LuckyDrawPresenter presenter = this.model.presenter;
        LuckyDrawCouponBean data = this.bean.getData();
        // If the presenter's view is null at run time, the response is dropped without any view
        // call.
        LuckyDrawView view = presenter.view;
        if (view != null) {
            if (data != null) {
                String couponId = data.getCouponId();
                Iterator<LuckyDrawCouponBean> it = presenter.couponList.iterator();
                // Stays empty when no cached coupon matches, so the drawn coupon then gets an
                // empty poster URL.
                String str = "";
                // Take the first poster URL of the first coupon with the same id
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LuckyDrawCouponBean next = it.next();
                    if (couponId.equals(next.getCouponId())) {
                        str = next.getPosterUrl();
                        // A comma-separated value keeps only its first entry, so "a.png,b.png"
                        // becomes "a.png"; a value without a comma is used as is.
                        if (str.contains(",")) {
                            str = str.split(",")[0];
                        }
                        break;
                    }
                }
                data.setPosterUrl(str);
                view.updateCoupon(data);
                return;
            }
            // Reached only when the response has no data; position holds the pool type from
            // drawPrize.
            view.showCouponError(this.position);
        }
    }
}
