/*
 * Defines a GET to usstockdetail/stockListByM_V2, parsed into MarketStockListByMBean, with HTTPS
 * not forced. The query comes from the uniqueCode and sortWord fields.
 */
package stock.detail.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.custom.bean.MarketStockListByMBean;

public class StockListRequest extends BaseHttpTask<MarketStockListByMBean> {
    public String uniqueCode;
    public int sortWord;

    public StockListRequest(Context context, boolean isShowDialog, String uniqueCode, int sortWord) {
        super(context, isShowDialog);
        this.uniqueCode = uniqueCode;
        this.sortWord = sortWord;
    }

    @Override
    public String getServerUrl() {
        return "usstockdetail/stockListByM_V2";
    }

    @Override
    public Class<MarketStockListByMBean> getParserClass() {
        return MarketStockListByMBean.class;
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public Object getRequest() {
        // Fields are read when the query is built, so changes made after construction still apply.
        // For example, "A" and 2 give "uniqueCode=A&sortWord=2&pageSize=100"; the page size is
        // always 100.
        return new StringBuilder("uniqueCode=")
                .append(this.uniqueCode).append("&sortWord=").append(this.sortWord).append("&pageSize=100").toString();
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }
}
