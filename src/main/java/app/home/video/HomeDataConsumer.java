/*
 * Handles the JSON reply of a function-bar request for the video home. An outer code of 0 with an
 * inner data code of 1 parses data.list into FunBarBean objects and passes them to the model's
 * presenter. Any other inner code shows the inner msg as a toast. An outer code of -8 logs the
 * user out and shows a login-expired toast, and any other outer code is ignored. Missing fields or
 * wrong types throw inside the try, and the exception is only printed.
 */
package app.home.video;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.FunBarBean;
import com.jd.jt2.app.fzz.homevideo.HomeVideoModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeDataConsumer implements Consumer {

    public final HomeVideoModel model;

    @Override
    public final void accept(Object obj) {

        Objects.requireNonNull(model);
        JSONObject response = (JSONObject) obj;
        try {
            // getInteger returns a boxed value, so a missing "code" fails at intValue and ends in
            // the catch block.
            int code = response.getInteger("code").intValue();
            HomeVideoModel videoModel = model;
            if (code == 0) {
                JSONObject data = response.getJSONObject("data");
                String msg = data.getString("msg");
                HomeVideoPresenter presenter = videoModel.presenter;
                if (data.getInteger("code").intValue() == 1) {
                    presenter.updateFunBars(AppUtils.parseJsonArray(data.getString("list"), FunBarBean.class));
                    return;
                }
                Objects.requireNonNull(presenter);
                AppUtils.showToast(AppApplication.instance, msg);
            } else if (-8 == response.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HomeDataConsumer(HomeVideoModel model) {
        this.model = model;

    }
}
