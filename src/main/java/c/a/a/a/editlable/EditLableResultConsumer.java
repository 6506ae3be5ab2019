/*
 * Success callback for the channel-edit load that reads a fastjson reply and closes the dialog. It
 * then either passes the selected and unselected channel lists to the view or reports failure
 * through the presenter. A top-level code of 0 takes the success path, where a nested data code of
 * "-2" first clears the cached token and reports -2. Any other top-level code reports -10, and so
 * does any exception while reading the reply.
 */
package c.a.a.a.editlable;

import app.util2.AppUtils;
import app.util.KeyValueStore;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.HomeChannelBean;
import com.jd.jt2.app.vu.editlable.EditLableModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class EditLableResultConsumer implements Consumer {
    public final EditLableModel model;

    public EditLableResultConsumer(EditLableModel editLableModel) {
        this.model = editLableModel;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            model.presenter.dismissDialog();
            // A missing code field makes getInteger return null, and intValue then throws into the
            // catch, which reports -10; a missing data object ends the same way.
            if (object.getInteger("code").intValue() == 0) {
                // A data code of "-2" means the login token is no longer valid
                if ("-2".equals(object.getJSONObject("data").getString("code"))) {
                    KeyValueStore.cache.remove("token");
                    AppUtils.showToast(AppApplication.instance, "token\u5931\u6548");
                    model.presenter
                            .showError(-2,
                            "\u7f16\u8f91\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
                }
                // The lists are parsed whether or not the token branch ran, with yesList and
                // noList each becoming a list of HomeChannelBean.
                List selectedChannels = AppUtils.parseJsonArray(object.getJSONObject("data").getString("yesList"), HomeChannelBean.class);
                List unselectedChannels = AppUtils.parseJsonArray(object.getJSONObject("data").getString("noList"), HomeChannelBean.class);
                // The view is read from the presenter at call time and is null once detached; the
                // parsed lists are then dropped.
                EditLableView view = model.presenter.view;
                if (view != null) {
                    view.showChannelData(selectedChannels, unselectedChannels);
                }
            } else {
                model.presenter
                        .showError(-10,
                        "\u7f16\u8f91\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
            }
        } catch (Exception e) {
            e.printStackTrace();
            model.presenter
                    .showError(-10,
                    "\u7f16\u8f91\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        }
    }
}
