/*
 * Runs after the share popup reports a result. It requests the share-count endpoint for the card's
 * infoId, with datasource "2" and objectSource "5". The reply goes to ShareInfoConsumer, which
 * holds a ShareCountCallback for the same adapter, bean and position; that callback adds one to
 * the card's share count when invoked.
 */
package app.hudong.feed;

import app.config.ApiUrls;
import app.stock.optional.ResultCallback;
import app.util.ApiClient;
import app.util.ErrorLogger;
import app.util.ShareErrorConsumer;
import app.util.ShareInfoConsumer;

import com.jd.jt2.app.bean.HuDongBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ShareCallback implements ResultCallback {
    public final HuDongAdapter host;
    public final HuDongBean bean;
    public final int position;

    @Override
    public final void onValueChanged(int colIndex, int rowIndex, Object extra) {
        HuDongAdapter host = this.host;
        HuDongBean bean = this.bean;
        int position = this.position;
        String result = (String) extra;
        String infoId = bean.infoId;
        ShareCountCallback countCallback = new ShareCountCallback(host, bean, position);
        // showLoading is called before the request starts, so it precedes any reply.
        ErrorLogger.showLoading();
        NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.SHARE_COUNT_URL).addParam("infoId", infoId)
                .addParam("datasource", "2").addParam("objectSource", "5");
        // The request runs on the io scheduler and is observed on the main thread, so the consumer
        // may touch the adapter. Errors go to ShareErrorConsumer.INSTANCE.
        ApiClient.INSTANCE.requestJson(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ShareInfoConsumer(countCallback), ShareErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }

    public ShareCallback(HuDongAdapter host, HuDongBean bean, int position) {
        this.host = host;
        this.bean = bean;
        this.position = position;
    }
}
