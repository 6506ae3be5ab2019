/*
 * Handles the user info reply as a raw JSON object. On outer code 0 with an inner data code of
 * "1", it parses data.user into a UserBean and sends it to the VIP view. On outer code -8, it logs
 * the app out, shows a toast and sends null to the view. Any other code is ignored.
 */
package app.vip;

import app.mvp.BaseView;
import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.vu.vip.VipModel;

import io.reactivex.rxjava3.functions.Consumer;

final class UserInfoConsumer implements Consumer {
    private final VipModel model;

    UserInfoConsumer(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        JSONObject object = (JSONObject) result;
        // Any exception while reading the JSON is caught and only printed. For example, a missing
        // code key makes getInteger return null and intValue throw.
        try {
            if (object.getInteger("code").intValue() == 0) {
                // Outer code 0 is not enough on its own: data.code must equal the string "1", or
                // no user is delivered.
                if ("1".equals(object.getJSONObject("data").getString("code"))) {
                    UserBean user = CommonUtils.parseJsonObject(object.getJSONObject("data").getString("user"), UserBean.class);
                    BaseView view = model.presenter.view;
                    if (view != null) {
                        ((VipView) view).setUserInfo(user);
                    }
                }
            } else if (-8 == object.getInteger("code").intValue()) {
                // Session expired: log out and tell the user
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                BaseView view = model.presenter.view;
                if (view != null) {
                    ((VipView) view).setUserInfo(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
