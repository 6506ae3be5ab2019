/*
 * Handles the reply to the banner request by reading its integer "code". A code of 0 has its
 * "list" string parsed into HuDongBean items, which go to the presenter's view through showBanner.
 * A code of -8 logs the user out, and any other code or any exception ends in the banner-failure
 * toast.
 */
package app.hudong.feed;

import app.mvp.BaseView;
import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.HuDongBean;
import com.jd.jt2.app.fzz.hudong.HuDongFgModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class BannerConsumer implements Consumer {
    public final HuDongFgModel model;

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            // getInteger returns an Integer, so a reply without "code" throws at intValue and
            // lands in the catch block, showing the same toast as an unknown code.
            if (object.getInteger("code").intValue() == 0) {
                List list = CommonUtils.parseJsonArray(object.getString("list"), HuDongBean.class);
                // The view is read through model.presenter only when the reply arrives and may be
                // null by then; in that case the parsed banner list is dropped.
                BaseView view = this.model.presenter.view;
                if (view != null) {
                    ((HuDongView) view).showBanner(list);
                }
            } else if (-8 == object.getInteger("code").intValue()) {
                // -8: the login has expired
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            } else {
                CommonUtils.showToast(AppApplication.instance,
                        "\u4e92\u52a8\u8f6e\u64ad\u56fe\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance,
                    "\u4e92\u52a8\u8f6e\u64ad\u56fe\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        }
    }

    public BannerConsumer(HuDongFgModel model) {
        this.model = model;
    }
}
