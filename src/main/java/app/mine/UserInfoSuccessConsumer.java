/*
 * Handles the user-info JSON. After closing any dialog it checks the top-level code. Code 0 with
 * data.code "1" parses data.user into a UserBean for the view. Code -8 logs out with an expiry
 * toast. Any other case, or an exception, shows the load-failed toast.
 */
package app.mine;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.mine.MineFgModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class UserInfoSuccessConsumer implements Consumer {
    public final MineFgModel model;
    public final boolean showLoading;

    @Override
    public final void accept(Object obj) {
        BaseModel fzzMineFgModel = this.model;
        JSONObject object = (JSONObject) obj;
        Objects.requireNonNull(fzzMineFgModel);

        try {
            if (this.showLoading)
                ((MinePresenter) fzzMineFgModel.presenter).dismissDialog();
            // getInteger returns an Integer, so a missing code unboxes null and throws; the catch
            // below then shows the failure toast.
            if (object.getInteger("code") == 0) {
                // data.code is compared as a string, so a numeric 1 and the string "1" both match.
                if ("1".equals(object.getJSONObject("data").getString("code"))) {
                    UserBean userBean = CommonUtils.parseJsonObject(object.getJSONObject("data").getString("user"), UserBean.class);
                    // If the presenter has no view, the parsed bean is dropped without any
                    // message.
                    if (((MinePresenter) fzzMineFgModel.presenter).view != null) {
                        ((MinePresenter) fzzMineFgModel.presenter).view.showUserInfo(userBean);
                    }
                } else {
                    Objects.requireNonNull((MinePresenter) fzzMineFgModel.presenter);
                    CommonUtils.showToast(AppApplication.instance, "我的数据加载失败，请刷新页面");
                }
            } else if (-8 == object.getInteger("code")) {
                // -8: the login has expired
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                Objects.requireNonNull((MinePresenter) fzzMineFgModel.presenter);
                CommonUtils.showToast(AppApplication.instance, "我的数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Objects.requireNonNull((MinePresenter) fzzMineFgModel.presenter);
            CommonUtils.showToast(AppApplication.instance, "我的数据加载失败，请刷新页面");
        }
    }

    public UserInfoSuccessConsumer(MineFgModel model, boolean showLoading) {
        this.model = model;
        this.showLoading = showLoading;
    }
}
