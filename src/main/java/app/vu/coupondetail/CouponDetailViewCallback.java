/*
 * View contract the coupon detail tasks call: one method for a completed exchange and one to
 * deliver a fetched coupon.
 */
package app.vu.coupondetail;

import com.jd.jt2.app.bean.CouponBean;

import app.mvp.BaseView;

public interface CouponDetailViewCallback extends BaseView {
        void getUpdateInfoData();
        void setUserBean(CouponBean bean);
}
