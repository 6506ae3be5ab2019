/*
 * Action given to checkMapResult for an exchange response. When run, it calls getUpdateInfoData on
 * the presenter's view if one is attached, and that call toasts, posts couponExchange and closes
 * the screen.
 */
package app.vu.coupondetail;

import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;

import app.mvp.BaseView;
import app.common.task.Action;

public final class CouponUpdateTask implements Action
{
    public final CouponDetailModel model;
    
    @Override
    public final void run() {
        final BaseView view = this.model.presenter.view;
        if (view != null) {
            final CouponDetailViewCallback couponDetailViewCallback = (CouponDetailViewCallback) view;
            couponDetailViewCallback.getUpdateInfoData();
        }
    }
    
    public CouponUpdateTask(final CouponDetailModel model) {
        this.model = model;
    }
}
