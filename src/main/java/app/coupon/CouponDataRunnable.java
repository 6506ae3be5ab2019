/*
 * Runs after a coupon response passes ApiClient.checkBeanResult and hands the response's data list
 * to the presenter's view through showCoupons.
 */
package app.coupon;

import app.common.task.Action;

import com.jd.jt2.app.bean.CouponBean;
import com.jd.jt2.app.bean.CouponResponseBean;
import com.jd.jt2.app.vu.coupon.CouponListModel;

import java.util.List;

public final class CouponDataRunnable implements Action {
    public final CouponListModel model;
    public final CouponResponseBean response;

    @Override
    public final void run() {
        CouponListModel model = this.model;
        CouponResponseBean response = this.response;
        CouponPresenter presenter = model.presenter;
        List<CouponBean> res = response.getData();
        // If the presenter holds no view when the response arrives, the page is dropped and
        // nothing is shown.
        if (presenter.view != null) {
            presenter.view.showCoupons(res);
        }
    }

    public CouponDataRunnable(CouponListModel model, CouponResponseBean response) {
        this.model = model;
        this.response = response;
    }
}
