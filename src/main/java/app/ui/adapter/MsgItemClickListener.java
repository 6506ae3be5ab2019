/*
 * Click handler for a system message row. It marks the article read with type "3" through the
 * listener's presenter, then acts on infoType. It can open a web page, a video, a web container, a
 * stock detail or settings, or request coupon details. Types "1" to "4" behave as in
 * HostMsgClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.config.ApiUrls;
import app.message.sysinfo.SystemInfoAdapterCallback;
import app.util.ApiClient;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.lib.model.NetModel;
import com.selroza.stock.utils.StockUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

public final class MsgItemClickListener implements View.OnClickListener {
    public final SystemInfoAdapter host;
    public final MsgInfoBean msgInfo;

    @Override
    public final void onClick(View view) {
        SystemInfoAdapter adapter = this.host;
        MsgInfoBean info = this.msgInfo;
        SystemInfoAdapter.Listener listener = adapter.listener;
        String articleId = info.getArticleId();
        String messageId = info.getMessageId();
        ((SystemInfoAdapterCallback) listener).view.presenter.markArticleRead(articleId, "3", messageId);
        String infoType = info.getInfoType();
        if ("1".equals(infoType)) {
            NoActionBarWebContainer.openUrl(adapter.context,
                    String.format(Locale.CHINA, "%s?infoId=%s&infoType=1&funcCode=004001", ApiUrls.infoDetailUrl,
                    info.getArticleId()));
        } else if ("2".equals(infoType)) {
            // Without playback for this id, a live_play_back_empty toast shows instead.
            if (CommonUtils.hasPlayback(info.getArticleId())) {
                CommonUtils.jumpByVideoType(adapter.context, info.getArticleId(), "4");
            } else {
                Context context = adapter.context;
                CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
            }
        } else if ("3".equals(info.getInfoType())) {
            CommonUtils.jumpByVideoType(adapter.context, info.getArticleId(), "1");
        } else if ("4".equals(info.getInfoType())) {
            WebContainer.start(adapter.context, info.getArticleId(), info.getTitle());
        } else if ("5".equals(info.getInfoType())) {
            // Only the first stock quotation is used, and an empty list throws
            // IndexOutOfBoundsException.
            StockUtils.jumpStockDetail(adapter.context,
                    info.getStockQuotationDtos().get(0).getStockCode());
        } else if ("6".equals(info.getInfoType())) {
            Intent intent = new Intent(adapter.context, SettingActivity.class);
            intent.putExtra("isFromMsg", true);
            adapter.context.startActivity(intent);
        } else if ("7".equals(info.getInfoType())) {
            // Type "7" fetches coupon details with couponId set to the article id;
            // CouponResultConsumer then opens the matching screen.
            NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.couponInfoUrl)
                    .addParam("couponId", info.getArticleId());
            // The request is subscribed on the main thread but observed on io, so
            // CouponResultConsumer starts activities from an io thread. Errors go to
            // RxJavaPlugins.onError through ON_ERROR_MISSING.
            ApiClient.INSTANCE.requestJson(model).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                    .subscribe(new CouponResultConsumer(adapter), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }

    public MsgItemClickListener(SystemInfoAdapter host, MsgInfoBean msgInfo) {
        this.host = host;
        this.msgInfo = msgInfo;
    }
}
