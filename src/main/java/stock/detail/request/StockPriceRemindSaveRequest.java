/*
 * Sends the data part of a StockPriceRemindBean to remind/save as a GET query and parses the reply
 * into the same bean type. The query holds id, stockCode, four disable flags and the high, low and
 * range values, in that order. Without a bean or its data, getRequest returns null.
 */
package stock.detail.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.custom.bean.StockPriceRemindBean;

public class StockPriceRemindSaveRequest extends BaseHttpTask<StockPriceRemindBean> {
    public StockPriceRemindBean remindBean;

    public StockPriceRemindSaveRequest(Context context, boolean isShowDialog, StockPriceRemindBean remindBean) {
        super(context, isShowDialog);
        this.remindBean = remindBean;
    }

    @Override
    public String getServerUrl() {
        return "remind/save";
    }

    @Override
    public Class<StockPriceRemindBean> getParserClass() {
        return StockPriceRemindBean.class;
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public Object getRequest() {
        if(remindBean != null){
            StockPriceRemindBean.DataBean dataBean = remindBean.data;
            if(dataBean != null){
                StringBuilder builder = new StringBuilder("id=");
                // The id value is written only when positive. Id 7 gives "id=7&stockCode=…", while
                // 0 or less gives "id=&stockCode=…" with an empty id.
                if(dataBean.id > 0) builder.append(dataBean.id);
                builder.append(new StringBuilder("&stockCode=").append(dataBean.stockCode).toString());
                builder.append("&disableAll=" + dataBean.disableAll);
                builder.append("&disableHigh=" + dataBean.disableHigh);
                builder.append("&disableLow=" + dataBean.disableLow);
                builder.append("&disableRange=" + dataBean.disableRange);
                // high, low and range are taken through their getters and concatenated as whatever
                // those return.
                builder.append("&high=" + dataBean.getHigh());
                builder.append("&low=" + dataBean.getLow());
                builder.append("&range=" + dataBean.getRange());
                return builder.toString();
            }

        }
        return null;
    }
}
