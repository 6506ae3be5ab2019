/*
 * Handles the JSON response for the home channel list. With outer code 0, it parses data.yesList
 * into HomeChannelBean items, caches them as JSON under "home_channel" and passes them to the home
 * view with false. An inner data code of "-2" also drops the cached token first. Outer code -8
 * logs out and shows a toast. Any other code shows a toast only while the model has a presenter.
 */
package app.home;

import app.mvp.PresenterContract;
import app.util2.AppUtils;
import app.util.KeyValueStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.HomeChannelBean;
import com.jd.jt2.app.fzz.home.HomeFgModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeChannelConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeChannelConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            // getInteger gives null when "code" is missing, so intValue throws
            // NullPointerException, which the catch below absorbs.
            if (object.getInteger("code").intValue() == 0) {
                // Removing the token does not end the handling; parsing and display still run in
                // the same call.
                if ("-2".equals(object.getJSONObject("data").getString("code"))) {
                    KeyValueStore.cache.remove("token");
                }
                List list = AppUtils.parseJsonArray(object.getJSONObject("data").getString("yesList"), HomeChannelBean.class);
                PresenterContract presenter = model.presenter;
                if (presenter != null) {
                    // Assumes the model's presenter is a HomePresenter; any other type throws
                    // ClassCastException, which is swallowed below.
                    HomePresenter homePresenter = (HomePresenter) presenter;
                    if (homePresenter.view != null) {
                        // A null parse result becomes an empty list, so the cache stores "[]" and
                        // the view never receives null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The cache is written only when both presenter and view exist; otherwise
                        // the parsed list is dropped.
                        KeyValueStore.cache.encode("home_channel", JSON.toJSONString(list));
                        homePresenter.view.showChannels(false, list);
                    }
                }
            } else if (-8 == object.getInteger("code").intValue()) {
                // login expired: clear the session and tell the user
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            } else {
                if (model.presenter != null) {
                    AppUtils.showToast(AppApplication.instance,
                            "\u8d44\u8baf\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
                }
            }
        } catch (Exception e) {
            // Every failure, including missing fields and bad casts, is only printed; no toast or
            // view update follows.
            e.printStackTrace();
        }
    }
}
