/*
 * View contract through which a loaded coupon page reaches the screen.
 */
package app.coupon;

import com.jd.jt2.app.bean.CouponBean;

import java.util.List;

import app.mvp.BaseView;

public interface CouponView extends BaseView {
    void showCoupons(List<CouponBean> dataList);
}
