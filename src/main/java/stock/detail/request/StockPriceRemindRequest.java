/*
 * Queries remind/query with a GET for one stockCode, parsing the reply into StockPriceRemindBean;
 * HTTPS is not forced.
 */
package stock.detail.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.custom.bean.StockPriceRemindBean;

public class StockPriceRemindRequest extends BaseHttpTask<StockPriceRemindBean> {
    public String stockCode;

    public StockPriceRemindRequest(Context context, boolean isShowDialog,String stockCode) {
        super(context, isShowDialog);
        this.stockCode = stockCode;
    }

    @Override
    public String getServerUrl() {
        return "remind/query";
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
        // %s prints a null stockCode as "null", so the query string itself is never null; "X1"
        // gives "stockCode=X1".
        return String.format("stockCode=%s",this.stockCode);
    }

}
