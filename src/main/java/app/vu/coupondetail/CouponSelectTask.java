/*
 * Picks the coupon to show from a coupon-list response and hands it to the view: the first entry
 * whose coupon type is "3", or null if none matches.
 */
package app.vu.coupondetail;

import com.jd.jt2.app.bean.CouponBean;
import com.jd.jt2.app.bean.CouponResponseBean;
import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;

import java.util.Iterator;
import java.util.List;

import app.mvp.BaseView;
import app.common.task.Action;

public final class CouponSelectTask implements Action
{
    public final CouponDetailModel model;
    public final CouponResponseBean response;
    
    @Override
    public final void run() {
        final CouponDetailModel model = this.model;
        final CouponResponseBean response = this.response;
        final CouponDetailPresenter presenter = model.presenter;
        final List<CouponBean> data = response.getData();
        Iterator<CouponBean> iterator = data.iterator();
        CouponBean bean;
        // Scans in list order: types [1, 3, 3] select the second entry, while [1, 2] ends with
        // bean null, which setUserBean ignores.
        do {
            if (!iterator.hasNext()) {
                bean = null;
                break;
            }
            bean = iterator.next();
        } while (!"3".equals(bean.getCouponType()));
        // The result is dropped when the presenter has no view.
        final BaseView view = presenter.view;
        if (view != null) {
            ((CouponDetailViewCallback) view).setUserBean(bean);
        }
    }
    
    public CouponSelectTask(final CouponDetailModel model, final CouponResponseBean response) {
        this.model = model;
        this.response = response;
    }
}
