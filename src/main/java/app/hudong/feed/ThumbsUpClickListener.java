/*
 * Toggles the like on one feed card once requireLogin allows it. A thumbup JSON object is sent to
 * the like endpoint, carrying the card's infoId, the opposite of its current status, and fixed
 * datasource and objectSource values. The reply goes to LikeAddResponseHandler with the requested
 * status and a ThumbsUpCallback for this adapter, bean and position. The card itself is not
 * changed here.
 */
package app.hudong.feed;

import android.view.View;

import app.config.ApiUrls;
import app.util.ApiClient;
import app.util.ErrorLogger;
import app.util.LikeAddResponseHandler;
import app.util.LikeErrorConsumer;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.HuDongBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ThumbsUpClickListener implements View.OnClickListener {
    public final HuDongAdapter host;
    public final HuDongBean bean;
    public final int position;

    @Override
    public final void onClick(View view) {
        HuDongAdapter host = this.host;
        HuDongBean bean = this.bean;
        int position = this.position;
        // When requireLogin returns false, nothing is sent.
        if (AppApplication.instance.requireLogin(host.fragment.activity)) {
            String infoId = bean.infoId;
            String thumbsupStatus = bean.thumbsupStatus;
            // toggle: an already liked item gets un-liked
            String status = "1".equals(thumbsupStatus) ? "0" : "1";
            ThumbsUpCallback callback = new ThumbsUpCallback(host, bean, position);
            ErrorLogger.showLoading();
            JSONObject thumbup = new JSONObject();
            thumbup.put("thumbupObjectId", infoId);
            thumbup.put("status", status);
            thumbup.put("datasource", "2");
            thumbup.put("objectSource", "4");
            // The whole JSON object is passed as a single parameter named "thumbup".
            NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.THUMBS_UP_URL).addParam("thumbup", thumbup);
            // The request is subscribed on io and observed on the main thread, so
            // LikeAddResponseHandler runs on the UI thread.
            ApiClient.INSTANCE.requestJson(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LikeAddResponseHandler(callback, status), LikeErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
        }
    }

    public ThumbsUpClickListener(HuDongAdapter host, HuDongBean bean, int position) {
        this.host = host;
        this.bean = bean;
        this.position = position;
    }
}
