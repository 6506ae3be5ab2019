/*
 * Handles the share icon. It shows a SharePopup for the invite page link built from recommendCode,
 * and in the same tap sends a coupon-claim request for the loaded coupon.
 */
package app.invite.user;

import android.view.View;

import app.dialog2.SharePopup;
import app.util.ApiClient;
import app.config.ApiUrls;

import com.jd.jt2.app.vu.inviteuser.InviteUserModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public final class ShareClickListener implements View.OnClickListener {
    public final InviteUserView inviteView;
    @Override
    public final void onClick(View view) {
        InviteUserView inviteView = this.inviteView;
        // The popup is created on the first tap and reused after that.
        if (inviteView.shareHelper == null) {
            inviteView.shareHelper = new SharePopup(inviteView.activity);
        }
        HashMap shareParams = new HashMap();
        // The title and, below, the coupon id come from the inviteBean stored by setUserBean.
        shareParams.put("title", inviteView.inviteBean.getCouponName());
        shareParams.put("content", "");
        shareParams.put("url", ApiUrls.SHARE_PAGE_URL + "?recommendCode=" + ApiUrls.recommendCode);
        shareParams.put("image", "");
        shareParams.put("type", "url");
        shareParams.put("scene", "0");
        inviteView.shareHelper.showWithParams(shareParams);
        InvitePresenter presenter = inviteView.presenter;
        String couponId = inviteView.inviteBean.getCouponId();
        BaseModel model = presenter.model;
        // The claim is sent right after the popup opens, whether or not the user goes on to share,
        // and only if a model exists. MapResultConsumer checks the reply, and the model's
        // errorConsumer logs stream errors.
        if (model != null) {
            InviteUserModel json = (InviteUserModel) model;
            NetModel.RequestModel claimParams = new NetModel.RequestModel().url(ApiUrls.RECEIVE_COUPON_URL).addParam("objectId", couponId).addParam("objectType", "4");
            ApiClient.INSTANCE.request(claimParams).subscribeOn(Schedulers.io()).subscribe(MapResultConsumer.INSTANCE, json.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    public ShareClickListener(InviteUserView inviteView) {
        super();
        this.inviteView = inviteView;
    }
}
