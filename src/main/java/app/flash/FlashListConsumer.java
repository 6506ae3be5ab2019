/*
 * Handles the JSON reply of a flash list request and routes it by its "code" field: success hands
 * the parsed list to the view, an expired login logs out, and anything else shows a load-failure
 * toast. It runs on the main thread, because the presenter observes the request there.
 */
package app.flash;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.FlashBean;
import com.jd.jt2.app.fragment.fzz.week.HomeWeekFgModel;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class FlashListConsumer implements Consumer {
    public final HomeWeekFgModel model;

    @Override
    public final void accept(Object result) {
        HomeWeekFgModel fzzWeekFgModel = model;
        JSONObject json = (JSONObject) result;
        Objects.requireNonNull(fzzWeekFgModel);
        try {
            // A reply without "code" makes getInteger return null, so intValue throws and the
            // catch below shows the failure toast.
            if (json.getInteger("code").intValue() == 0) {
                List<FlashBean> dataBeans = CommonUtils.parseJsonArray(json.getString("data"), FlashBean.class);
                HomeWeekView fzzWeekPresenter = fzzWeekFgModel.presenter;
                // The view is cleared when the presenter detaches, so a reply arriving after the
                // fragment is gone is dropped.
                if (fzzWeekPresenter.view != null) {
                    fzzWeekPresenter.view.showFlashList(dataBeans);
                }
            } else if (-8 == json.getInteger("code").intValue()) {
            	AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                Objects.requireNonNull(fzzWeekFgModel.presenter);
                CommonUtils.showToast(AppApplication.instance, "数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Objects.requireNonNull(fzzWeekFgModel.presenter);
            CommonUtils.showToast(AppApplication.instance, "数据加载失败，请刷新页面");
        }
    }

    public FlashListConsumer(HomeWeekFgModel homeWeekFgModel) {
        this.model = homeWeekFgModel;
    }
}
