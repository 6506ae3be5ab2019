/*
 * Submit handler for the coupon detail form. It reads the trimmed fields of the form that matches
 * the coupon type, stops with a toast at the first failed check, and builds an exchange request
 * holding the coupon id and the form values. The request is not sent here; it goes to a
 * confirmation dialog whose CouponExchangeDialogCallback sends it.
 */
package app.vu.coupondetail;

import android.view.View;

import com.jd.jt2.lib.model.NetModel;

import app.config.ApiUrls;
import app.dialog2.DialogUtils;
import app.util.CommonUtils;
import app.util.InputUtils;

import app.net.StringHelper;

public final class CouponExchangeClickListener implements View.OnClickListener
{
    public final CouponDetailView detailView;
    
    public CouponExchangeClickListener(final CouponDetailView detailView) {
        this.detailView = detailView;
    }
    
    @Override
    public final void onClick(final View view) {
        final CouponDetailView detailView = this.detailView;
        // Nothing happens while no coupon is bound, for example in pop mode before the list
        // request returns.
        if (detailView.coupon != null) {
            final String couponType = detailView.coupon.getCouponType();
            final NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COUPON_EXCHANGE_URL);
            // Type 2 matches the contact form shown by bindCoupon: an account and a valid phone
            // are required, and memo may be empty.
            if ("2".equals(couponType)) {
                final String trimmedText = StringHelper.getTrimmedText(detailView.accountNameEdit);
                final String trimmedText2 = StringHelper.getTrimmedText(detailView.accountPhoneEdit);
                final String trimmedText3 = StringHelper.getTrimmedText(detailView.accountMemoEdit);
                if (CommonUtils.isEmptyStr(trimmedText)) {
                    CommonUtils.showToast(detailView.context, "请输入联系人/账号");
                    return;
                }
                // The phone must be non-empty and pass InputUtils.isPhoneNumber; either failure
                // shows the same toast.
                if (CommonUtils.isEmptyStr(trimmedText2) || !InputUtils.isPhoneNumber(trimmedText2)) {
                    CommonUtils.showToast(detailView.context, "请输入正确的手机号码");
                    return;
                }
                requestModel.addParam("couponId", detailView.coupon.getCouponId()).addParam("account", trimmedText).addParam("telephone", trimmedText2).addParam("memo", trimmedText3);
            }
            else {
                // Any other type uses the shipping form, checked in order: recipient, then
                // address, then a valid phone; memo is optional.
                final String trimmedText4 = StringHelper.getTrimmedText(detailView.nameEdit);
                final String trimmedText5 = StringHelper.getTrimmedText(detailView.addressEdit);
                final String trimmedText6 = StringHelper.getTrimmedText(detailView.phoneEdit);
                final String trimmedText7 = StringHelper.getTrimmedText(detailView.memoEdit);
                if (CommonUtils.isEmptyStr(trimmedText4)) {
                    CommonUtils.showToast(detailView.context, "请输入收件人");
                    return;
                }
                if (CommonUtils.isEmptyStr(trimmedText5)) {
                    CommonUtils.showToast(detailView.context, "请输入收件地址");
                    return;
                }
                if (CommonUtils.isEmptyStr(trimmedText6) || !InputUtils.isPhoneNumber(trimmedText6)) {
                    CommonUtils.showToast(detailView.context, "请输入正确的手机号码");
                    return;
                }
                requestModel.addParam("couponId", detailView.coupon.getCouponId()).addParam("nickname", trimmedText4).addParam("shippingAddress", trimmedText5).addParam("telephone", trimmedText6).addParam("memo", trimmedText7);
            }
            // The built request goes to CouponExchangeDialogCallback, which sends it from onBegin.
            DialogUtils.showConfirmDialog(detailView.context, "请您确认所填写的信息正确无误，兑换券使用后无法返还", "我再看看", "确定", new CouponExchangeDialogCallback(detailView, requestModel));
        }
    }
}
