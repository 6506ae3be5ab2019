/*
 * Success callback for the channel update. It closes the dialog, logs the full reply through
 * BuriedPointLogger under the model's tag, then branches on the reply's codes. Top-level code 0
 * with data code "-2" clears the cached token and reports -2, while code 0 with any other data
 * code calls onUpdateFailed on the view. A nonzero top-level code, or any exception while reading,
 * reports -10.
 */
package c.a.a.a.editlable;

import app.util2.AppUtils;
import app.util.BuriedPointLogger;
import app.util.KeyValueStore;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.editlable.EditLableModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateLableResultConsumer implements Consumer {
    public final EditLableModel model;

    public UpdateLableResultConsumer(EditLableModel editLableModel) {
        this.model = editLableModel;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            model.presenter.dismissDialog();
            // The reply is logged before any field is read, so even a reply that later throws is
            // recorded.
            BuriedPointLogger.logLong(model.tag, object.toJSONString());
            if (object.getInteger("code").intValue() == 0) {
                // A data code of "-2" means the login token is no longer valid
                if ("-2".equals(object.getJSONObject("data").getString("code"))) {
                    KeyValueStore.cache.remove("token");
                    AppUtils.showToast(AppApplication.instance, "token\u5931\u6548");
                    model.presenter
                            .showError(-2,
                            "\u66f4\u65b0\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
                } else {
                    // The view is null after detach, and then this path shows nothing.
                    EditLableView view = model.presenter.view;
                    if (view != null) {
                        view.onUpdateFailed();
                    }
                }
            } else {
                model.presenter
                        .showError(-10,
                        "\u66f4\u65b0\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
            }
        } catch (Exception e) {
            e.printStackTrace();
            model.presenter
                    .showError(-10,
                    "\u66f4\u65b0\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        }
    }
}
