/*
 * Success path of the update request in submitUserInfo. It closes the progress dialog and reads a
 * two-level JSON reply. It stores a new token when logged in and tells the view on confirmed
 * success. It logs out on an expired session and shows toasts for other outcomes.
 */
package app.login.setting;

import app.mvp.BaseView;
import app.util.CommonUtils;
import app.util.KeyValueStore;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.mine.loginsetting.LoginSettingModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateInfoSuccessConsumer implements Consumer {

    public final LoginSettingModel model;

    public UpdateInfoSuccessConsumer(LoginSettingModel model1) {
        model = model1;
    }

    @Override
    public final void accept(Object obj) {
        // Dismissed first so that every branch below, including the catch, leaves the dialog
        // closed.
        model.presenter.dismissDialog();
        final JSONObject data = (JSONObject) obj;
        try {
            // The outer code 0 means the request was handled; the inner data code 1 means the
            // update applied. Example: {"code":0,"data":{"code":1,"token":"t"}} stores "t" and
            // notifies the view.
            if (data.getInteger("code") == 0) {
                final JSONObject dataJson = data.getJSONObject("data");
                final String message = dataJson.getString("msg");
                if (dataJson.getInteger("code") == 1) {
                    final String token = dataJson.getString("token");
                    if (AppApplication.instance.isLoggedIn()) {
                        // The token is kept only when a session exists, so a logged-out state is
                        // not given a stored token.
                        KeyValueStore.cache.encode("token", token);
                    }
                    BaseView view = model.presenter.view;
                    // The presenter's view may be null, in which case the screen is not closed.
                    if (view != null) {
                        ((LoginSettingContract) view).onUserInfoChanged();
                    }
                } else {
                    CommonUtils.showToast(AppApplication.instance, message);
                }
            } else if (-8 == data.getInteger("code")) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                CommonUtils.showToast(AppApplication.instance, "更改信息失败, 请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "更改信息失败, 请刷新页面");
        }
    }

}
