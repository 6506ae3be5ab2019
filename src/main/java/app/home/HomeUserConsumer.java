/*
 * Handles the JSON user-info response. Outer code 0 with inner data code "1" parses data.user into
 * a UserBean and shows it. Outer code -8 logs out, shows a toast and passes null to showUser. Any
 * other outer or inner code leaves the shown user unchanged. Exceptions are printed and swallowed.
 */
package app.home;

import app.mvp.BaseView;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.home.HomeFgModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeUserConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeUserConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            // A missing "code" makes intValue throw NullPointerException, which ends up in the
            // catch.
            if (object.getInteger("code").intValue() == 0) {
                // The string "1" is compared by equals, so a missing inner code leaves the view
                // untouched.
                if ("1".equals(object.getJSONObject("data").getString("code"))) {
                    UserBean bean = AppUtils.parseJsonObject(object.getJSONObject("data").getString("user"), UserBean.class);
                    BaseView view = model.presenter.view;
                    if (view != null) {
                        ((HomeView) view).showUser(bean);
                    }
                }
            } else if (-8 == object.getInteger("code").intValue()) {
                // login expired: clear the session and reset the shown user
                AppApplication.instance.logout();
                // Logout and toast run before the view check, so they happen even with no view
                // attached.
                AppUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                BaseView view = model.presenter.view;
                if (view != null) {
                    ((HomeView) view).showUser(null);
                }
            }
        } catch (Exception e) {
            // Any failure, including a null presenter or a bad cast, is only printed.
            e.printStackTrace();
        }
    }
}
