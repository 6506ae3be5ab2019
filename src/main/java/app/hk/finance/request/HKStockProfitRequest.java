/*
 * Describes a GET request for a Hong Kong stock's profit-and-loss statement. Caching is off in the
 * base task and the query is the single code parameter. The reply is parsed into
 * HKStockFinanceProfitBean without forcing HTTPS.
 */
package app.hk.finance.request;

import android.content.Context;

import app.http.task.BaseHttpTask;

import com.jd.jr.stock.market.detail.hk.bean.HKStockFinanceProfitBean;

/**
 * 港股利润表
 */
public class HKStockProfitRequest extends BaseHttpTask<HKStockFinanceProfitBean> {


    public String stockCode;

    public HKStockProfitRequest(Context context, String stockCode) {
        super(context, false);
        this.stockCode = stockCode;
    }

    @Override
    public String getServerUrl() {
        return "stock/finance/profit-loss";
    }

    @Override
    public Object getRequest() {
        // For code 12345 this yields code=12345; a null code becomes code=null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("code=").append(stockCode);
        return buffer.toString();
    }

    @Override
    public String getRequestType() {
        return "GET";
    }


    @Override
    public Class<HKStockFinanceProfitBean> getParserClass() {
        return HKStockFinanceProfitBean.class;
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }
}
