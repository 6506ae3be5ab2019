/*
 * Handles a tap on a stock message. It first marks the message's article as read through the
 * listener's view presenter, then routes on infoType "1" to "7": info web page, short video, video
 * jump, web container, stock detail, settings, or a coupon lookup. Any other infoType only marks
 * the message as read. The coupon path fetches the coupon asynchronously and passes the reply to
 * CouponInfoConsumer, which opens the matching detail screen.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.config.ApiUrls;
import app.message.stock.StockAdapterCallback;
import app.util.ApiClient;
import app.util.CommonUtils;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.ShortVideoActivity;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.lib.model.NetModel;
import com.selroza.stock.utils.StockUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

/**
 * 消息项点击监听器
 */
public final class MessageClickListener implements View.OnClickListener {
    public final StockMsgAdapter presenter;
    public final MsgInfoBean message;

    public MessageClickListener(StockMsgAdapter presenter, MsgInfoBean message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        StockMsgAdapter self = presenter;
        MsgInfoBean msgData = message;
        StockMsgAdapter.Listener listener = self.listener;
        // The read mark is sent with the article id, a type code of "4" and the message id before
        // any routing, so it happens for every infoType, including unknown ones.
        String objId = msgData.getArticleId();
        String token = msgData.getMessageId();
        ((StockAdapterCallback) listener).view.presenter.markArticleRead(objId, "4", token);

        String type = msgData.getInfoType();
        if ("1".equals(type)) {
            // For an article id of 123, this opens infoUrl followed by
            // ?infoId=123&infoType=1&funcCode=004001.
            NoActionBarWebContainer.openUrl(self.context, String.format(Locale.CHINA,
                    "%s?infoId=%s&infoType=1&funcCode=004001", ApiUrls.infoUrl, msgData.getArticleId()));
        } else if ("2".equals(type)) {
            // A type "2" message with an empty article id does nothing after the read mark.
            if (CommonUtils.isNotEmptyStr(msgData.getArticleId())) {
                ShortVideoActivity.launch(self.context, "3", msgData.getArticleId());
            }
        } else if ("3".equals(msgData.getInfoType())) {
            CommonUtils.jumpByVideoType(self.context, msgData.getArticleId(), "1");
        } else if ("4".equals(msgData.getInfoType())) {
            WebContainer.start(self.context, msgData.getArticleId(), msgData.getTitle());
        } else if ("5".equals(msgData.getInfoType())) {
            // Only the first quotation's stock code is used, so a type "5" message must carry at
            // least one quotation.
            StockUtils.jumpStockDetail(self.context,
                    msgData.getStockQuotationDtos().get(0).getStockCode());
        } else if ("6".equals(msgData.getInfoType())) {
            // isFromMsg=true tells SettingActivity that it was opened from a message.
            Intent intent = new Intent(self.context, SettingActivity.class);
            intent.putExtra("isFromMsg", true);
            self.context.startActivity(intent);
        } else if ("7".equals(msgData.getInfoType())) {
            // The article id serves as couponId for type "7" messages.
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.couponUrl).addParam("couponId", msgData.getArticleId());
            // The request is subscribed on the main thread and its reply is delivered on an io
            // thread to CouponInfoConsumer; errors go to ON_ERROR_MISSING, which hands them to
            // RxJava's global error handler.
            ApiClient.INSTANCE.requestJson(request).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).subscribe(new CouponInfoConsumer(self), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }
}
