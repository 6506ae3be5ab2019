/*
 * Consumer for a reservation-data JSON response that checks codes at two levels. An outer code of
 * 0 with an inner data.code of 1 parses data.result as a list of RiLiDataBean and passes it to the
 * callback. Any other inner code shows data.msg as a toast. An outer code of -8 logs the user out
 * with a login-expired toast, and any other outer code or any exception shows a load-failure
 * toast.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.RiLiDataBean;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class RiLiDataConsumer implements Consumer {
    public final ResultCallback callback;

    public RiLiDataConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            if (response.getInteger("code") == 0) {
                JSONObject data = response.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code") == 1) {
                    callback.onValueChanged(0, 0, CommonUtils.parseJsonArray(data.getString("result"), RiLiDataBean.class));
                } else {
                    CommonUtils.showToast(AppApplication.instance, msg);
                }
            } else if (-8 == response.getInteger("code")) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                CommonUtils.showToast(AppApplication.instance, "预约数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "预约数据加载失败，请刷新页面");
        }
    }
}
