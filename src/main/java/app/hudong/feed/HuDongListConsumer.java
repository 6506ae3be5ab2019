/*
 * Handles the reply to a feed-list page request in the same way as the banner reply, but passes
 * the parsed HuDongBean items to showList and uses the list-failure toast. A code of 0 is the only
 * path that reaches the view. A code of -8 logs the user out, and other codes and exceptions show
 * a toast.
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

public final class HuDongListConsumer implements Consumer {
    public final HuDongFgModel model;

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            // A missing "code" makes getInteger return null and intValue throw; the catch turns
            // that into the failure toast.
            if (object.getInteger("code").intValue() == 0) {
                List list = CommonUtils.parseJsonArray(object.getString("list"), HuDongBean.class);
                // The presenter's view may be null once detached; the page is then parsed but not
                // shown.
                BaseView view = this.model.presenter.view;
                if (view != null) {
                    ((HuDongView) view).showList(list);
                }
            } else if (-8 == object.getInteger("code").intValue()) {
                // -8: the login has expired
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            } else {
                CommonUtils.showToast(AppApplication.instance,
                        "\u4e92\u52a8\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance,
                    "\u4e92\u52a8\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        }
    }

    public HuDongListConsumer(HuDongFgModel model) {
        this.model = model;
    }
}
