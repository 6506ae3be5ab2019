/*
 * Handles the user-info response that the presenter delivers on the main thread. An outer code 0
 * with an inner data code "1" parses the user and hands it to the presenter's view. An outer code
 * -8 logs the user out and clears the shown user. Every other response is ignored, and exceptions
 * raised while reading the JSON inside the try are caught and printed.
 */
package app.home.taurus;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import io.reactivex.rxjava3.functions.Consumer;

public class DalmeVikUserCallback implements Consumer {
    public final DalmeVikModel model;

    public DalmeVikUserCallback(DalmeVikModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object data) throws Throwable {
        JSONObject jsonObject = (JSONObject) data;
        try {
            // getInteger returns a boxed value, so a missing "code" makes intValue throw, and the
            // catch below absorbs it.
            if (jsonObject.getInteger("code").intValue() == 0) {
                if ("1".equals(jsonObject.getJSONObject("data").getString("code"))) {
                    UserBean user = AppUtils.parseJsonObject(jsonObject.getJSONObject("data").getString("user"), UserBean.class);
                    if (model.presenter.view != null) {
                        model.presenter.view.showUser(user);
                        return;
                    }
                    return;
                }
                return;
            }
            // -8 marks an expired login: the app logs out, shows a toast asking the user to log in
            // again, and the view receives null so it can reset its user display.
            if (-8 == jsonObject.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
                if (model.presenter.view != null) {
                    model.presenter.view.showUser(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
