/*
 * Presenter pairing CouponDetailViewCallback views with CouponDetailModel; its body is empty, so
 * everything comes from BasePresenter.
 */
package app.vu.coupondetail;

import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;

import app.mvp.BasePresenter;

public class CouponDetailPresenter extends BasePresenter<CouponDetailViewCallback, CouponDetailModel> {
}
