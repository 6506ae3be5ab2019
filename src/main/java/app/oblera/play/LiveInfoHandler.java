/*
 * Success callback for the live-detail request, driven by the reply's outer code. Code 0 opens the
 * nested data object, and only an inner code of 1 parses its result string into an ObleRaBean and
 * hands it, with data's userId, to the presenter's view. Code -8 logs the user out and shows a
 * login-expired toast. Any exception while reading the reply is caught and printed, so a malformed
 * reply leaves the screen unchanged.
 */
package app.oblera.play;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.ObleRaBean;
import com.jd.jt2.app.vu.oblera.live.LiveModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.mvp.BaseView;
import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class LiveInfoHandler implements Consumer {
    public final LiveModel model;

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = this.model;
        JSONObject json = (JSONObject) obj;
        Objects.requireNonNull(baseModel);
        try {
            if (json.getInteger("code").intValue() == 0) {
                JSONObject data = json.getJSONObject("data");
                data.getString("msg");
                if (data.getInteger("code").intValue() == 1) {
                    ObleRaBean obleRaBean = CommonUtils.parseJsonObject(data.getString("result"), ObleRaBean.class);
                    ObleRaPresenter obleRaPresenter = (ObleRaPresenter) baseModel.presenter;
                    long userId = data.getLongValue("userId");
                    BaseView view = obleRaPresenter.view;
                    // Nothing is shown when the presenter's view has been cleared or the parsed
                    // bean is null.
                    if (!(view == null || obleRaBean == null)) {
                        ((ObleRaCallback) view).showLiveInfo(obleRaBean, userId);
                    }
                }
            } else if (-8 == json.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveInfoHandler(LiveModel liveModel) {
        this.model = liveModel;
    }
}
